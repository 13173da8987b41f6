/*
 * Lets the player name a curse and fill four slots by dragging skills from a 9-by-8 grid of the
 * skill catalogue. The init method builds the name field and the Clear and Create buttons. Drawing
 * reads the shared selected array, and the press and release handlers move skills between the grid
 * and the slots through two drag indices. Each change to the name or the slots runs
 * updateCreateButton, and Create passes the name and a copy of the slots to a confirmation screen.
 */
package bribelio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class CurseCreatorScreen extends class_437 {
    private static final int WIDTH = 244;
    private static final int HEIGHT = 246;
    /**
     * The grid has 9 by 8 = 72 cells. Drawing stops early if the catalogue is shorter, and
     * libraryAt rejects cells past its end.
     */
    private static final int LIBRARY_COLUMNS = 9;
    private static final int LIBRARY_ROWS = 8;
    private static final int LIBRARY_SIZE = LIBRARY_COLUMNS * LIBRARY_ROWS;
    /**
     * Indexed by slot number 0 to 3, the same index used in selected, so each slot's label, help
     * text and contents line up.
     */
    private static final String[] SLOT_LABELS = {"Main Element", "Main Style", "Fuel Source", "Weakness"};
    private static final String[] SLOT_HELP = {
        "What the Curse controls.",
        "How the Curse is used.",
        "What restores mana.",
        "The Curse's main vulnerability."
    };
    /**
     * Holds one icon per skill, matched to CurseSkills.ALL by position. iconFor guards the index,
     * so a skill with no entry here gets a fallback icon instead of an exception.
     */
    private static final class_1792[] ICONS = {
        class_1802.field_8705, class_1802.field_8543, class_1802.field_8207, class_1802.field_17532, class_1802.field_17535, class_1802.field_20412, class_1802.field_8620, class_1802.field_8606, class_1802.field_27051,
        class_1802.field_8153, class_1802.field_8815, class_1802.field_8249, class_1802.field_8634, class_1802.field_8745, class_1802.field_8777, class_1802.field_8073, class_1802.field_8782, class_1802.field_8255,
        class_1802.field_8725, class_1802.field_8828, class_1802.field_8801, class_1802.field_8141, class_1802.field_28659, class_1802.field_8434, class_1802.field_8643, class_1802.field_27070, class_1802.field_8794,
        class_1802.field_8448, class_1802.field_8067, class_1802.field_8423, class_1802.field_8183, class_1802.field_17515, class_1802.field_8449, class_1802.field_8857, class_1802.field_8759, class_1802.field_8674,
        class_1802.field_8366, class_1802.field_8407, class_1802.field_8397, class_1802.field_8153, class_1802.field_8070, class_1802.field_8135, class_1802.field_22016, class_1802.field_27063, class_1802.field_8894,
        class_1802.field_8529, class_1802.field_27069, class_1802.field_8106, class_1802.field_8814, class_1802.field_8680, class_1802.field_8511, class_1802.field_8343, class_1802.field_8143, class_1802.field_8264,
        class_1802.field_19044, class_1802.field_8159, class_1802.field_8597, class_1802.field_20417, class_1802.field_8288, class_1802.field_8276, class_1802.field_27022, class_1802.field_8465, class_1802.field_8695,
        class_1802.field_8204, class_1802.field_8281, class_1802.field_8634, class_1802.field_8557, class_1802.field_8251, class_1802.field_8864, class_1802.field_8137, class_1802.field_8572
    };
    /**
     * Holds the four slots, with null meaning empty. A library drag only starts for a skill that
     * is in no slot, and slot drags swap, so each skill sits in at most one slot.
     */
    private final String[] selected = new String[4];
    private class_342 nameField;
    private class_4185 createButton;
    /**
     * Drag state, -1 when idle. At most one of the two is set, because a press that starts a slot
     * drag returns before the library check. The release handler resets both.
     */
    private int draggingLibrary = -1;
    private int draggingSlot = -1;

    public CurseCreatorScreen() {
        super(class_2561.method_43470("Curse Creator"));
    }

    @Override
    protected void method_25426() {
        int x = (this.field_22789 - WIDTH) / 2;
        int y = (this.field_22790 - HEIGHT) / 2;
        this.nameField = new class_342(this.field_22793, x + 70, y + 18, 160, 18, class_2561.method_43470("Curse Name"));
        this.nameField.method_1880(32);
        // Each edit of the name rechecks the Create button. updateCreateButton skips the check
        // while createButton is still unset.
        this.nameField.method_1863(value -> this.updateCreateButton());
        this.method_37063(this.nameField);
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Clear"), button -> {
            // Clear empties the slots but keeps the typed name, so Create turns off until all four
            // slots are filled again.
            Arrays.fill(this.selected, null);
            this.updateCreateButton();
        }).method_46434(x + 8, y + 226, 48, 20).method_46431());
        // The slots are passed as a clone, so the confirmation screen keeps its four skills even
        // if this array changes afterwards.
        this.createButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Create Curse"), button -> this.field_22787.method_1507(new CurseConfirmationScreen(this.nameField.method_1882(), this.selected.clone()))).method_46434(x + 146, y + 226, 90, 20).method_46431());
        this.updateCreateButton();
        this.method_48265(this.nameField);
    }

    private void updateCreateButton() {
        if (this.createButton != null)
            this.createButton.field_22763 = !this.nameField.method_1882().trim().isEmpty() && Arrays.stream(this.selected).allMatch(skill -> skill != null);
    }

    private int x() {
        return (this.field_22789 - WIDTH) / 2;
    }

    private int y() {
        return (this.field_22790 - HEIGHT) / 2;
    }

    private static class_1792 iconFor(int skillIndex) {
        return skillIndex >= 0 && skillIndex < ICONS.length ? ICONS[skillIndex] : class_1802.field_8529;
    }

    private List<class_2561> skillTooltip(String skill) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43470(skill).method_27692(class_124.field_1065));
        // Word-wrap the description into lines no wider than 180 pixels.
        StringBuilder line = new StringBuilder();
        for (String word : CurseSkills.descriptionFor(skill).split(" ")) {
            // Each word is tried appended to the current line. When that would pass 180 pixels,
            // the line is emitted and the word starts a new one.
            String candidate = line.length() == 0 ? word : line + " " + word;
            // The width test is skipped for an empty line. A single word wider than 180 pixels
            // therefore still goes on its own line instead of emitting an empty one.
            if (line.length() > 0 && this.field_22793.method_1727(candidate) > 180) {
                lines.add(class_2561.method_43470(line.toString()).method_27692(class_124.field_1080));
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(candidate);
            }
        }
        // Emits the last partial line, which the loop never flushes.
        if (line.length() > 0)
            lines.add(class_2561.method_43470(line.toString()).method_27692(class_124.field_1080));
        return lines;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Backgrounds are drawn first and super is called last, so the widgets appear on top of
        // the panel.
        this.method_25420(context);
        int x = x();
        int y = y();
        context.method_25294(x, y, x + WIDTH, y + HEIGHT, 0xFF2B2B2B);
        context.method_49601(x, y, WIDTH, HEIGHT, 0xFF8B8B8B);
        context.method_27535(this.field_22793, this.field_22785, x + 8, y + 5, 0xFFFFFF);
        context.method_25303(this.field_22793, "Curse Name", x + 8, y + 23, 0xE0E0E0);
        context.method_25303(this.field_22793, "Skill Library  " + CurseSkills.ALL.size() + " Skills", x + 8, y + 43, 0xE0E0E0);
        for (int index = 0; index < LIBRARY_SIZE; index++) {
            if (index >= CurseSkills.ALL.size()) break;
            // Cells sit 24 pixels apart across and 17 down. For index 10, column 10 % 9 = 1 and
            // row 10 / 9 = 1, giving sx = x + 32 and sy = y + 71.
            int sx = x + 8 + index % LIBRARY_COLUMNS * 24;
            int sy = y + 54 + index / LIBRARY_COLUMNS * 17;
            boolean used = Arrays.asList(this.selected).contains(CurseSkills.ALL.get(index));
            context.method_25294(sx, sy, sx + 18, sy + 18, used ? 0xFF303030 : 0xFF666666);
            context.method_51427(new class_1799(iconFor(index)), sx + 1, sy + 1);
            if (used) context.method_25294(sx, sy, sx + 18, sy + 18, 0xAA000000);
            if (inside(mouseX, mouseY, sx, sy, 18, 18))
                context.method_51434(this.field_22793, this.skillTooltip(CurseSkills.ALL.get(index)), mouseX, mouseY);
        }
        for (int i = 0; i < 4; i++) {
            // Slots are 54 pixels wide at a 58-pixel step. Slot 3 spans x + 182 to x + 236, inside
            // the 244-pixel panel.
            int sx = x + 8 + i * 58;
            int sy = y + 192;
            context.method_25294(sx, sy, sx + 54, sy + 32, 0xFF4B4B4B);
            context.method_49601(sx, sy, 54, 32, 0xFF9A9A9A);
            context.method_25303(this.field_22793, SLOT_LABELS[i], sx + 2, sy + 3, 0xFFFFD76A);
            if (this.selected[i] != null)
                context.method_25303(this.field_22793, this.field_22793.method_27523(this.selected[i], 50), sx + 2, sy + 18, 0xFFFFFF);
            if (inside(mouseX, mouseY, sx, sy, 54, 32))
                context.method_51434(this.field_22793, List.of(class_2561.method_43470(SLOT_LABELS[i]).method_27692(class_124.field_1065), class_2561.method_43470(SLOT_HELP[i]).method_27692(class_124.field_1080), class_2561.method_43470("Right-click to remove.").method_27692(class_124.field_1063)), mouseX, mouseY);
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Slots are checked before the grid. A right-click (button 1) empties a slot at once,
        // while a left-click (button 0) on a filled slot only starts a drag.
        int slot = this.slotAt(mouseX, mouseY);
        if (slot >= 0) {
            if (button == 1) { this.selected[slot] = null; this.updateCreateButton(); return true; }
            if (button == 0 && this.selected[slot] != null) { this.draggingSlot = slot; return true; }
        }
        int library = this.libraryAt(mouseX, mouseY);
        // A left-click on a grid cell starts a drag only if that skill is not already in a slot.
        // Otherwise the press falls through to the widgets.
        if (library >= 0 && button == 0 && !Arrays.asList(this.selected).contains(CurseSkills.ALL.get(library))) {
            this.draggingLibrary = library; return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // A release only acts when the press handler started a drag. Other releases go to the
        // widgets.
        if (button == 0 && (this.draggingLibrary >= 0 || this.draggingSlot >= 0)) {
            int target = this.slotAt(mouseX, mouseY);
            String skill = this.draggingLibrary >= 0 ? CurseSkills.ALL.get(this.draggingLibrary) : this.selected[this.draggingSlot];
            // Slot drags swap contents; library drops fill the target slot if empty, or the first empty slot when dropped elsewhere.
            if (target >= 0) {
                // Moving a skill to an empty slot leaves the source slot null. Releasing on the
                // source slot itself writes the same skill back, so nothing changes. A library
                // drop on a filled slot is discarded.
                if (this.draggingSlot >= 0) { String old = this.selected[target]; this.selected[target] = skill; this.selected[this.draggingSlot] = old; }
                else if (this.selected[target] == null) this.selected[target] = skill;
            } else if (this.draggingLibrary >= 0) {
                // When all four slots are filled, the loop finds nothing and the dropped skill is
                // ignored.
                for (int i = 0; i < 4; i++) if (this.selected[i] == null) { this.selected[i] = skill; break; }
            }
            // Both drag indices are cleared on every left release, even one that placed nothing,
            // so the next press starts fresh.
            this.draggingSlot = -1;
            this.draggingLibrary = -1;
            this.updateCreateButton();
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    private int libraryAt(double mx, double my) {
        // Integer division maps the cursor to a 24-by-17 cell, matching the draw pitch. The
        // 6-pixel gap to the right of each 18-pixel square counts as part of that cell.
        int ix = (int) ((mx - (this.x() + 8)) / 24);
        int iy = (int) ((my - (this.y() + 54)) / 17);
        if (ix < 0 || ix >= LIBRARY_COLUMNS || iy < 0 || iy >= LIBRARY_ROWS) return -1;
        int result = iy * LIBRARY_COLUMNS + ix;
        // Keeps the index within the catalogue so the press handler can safely call ALL.get on it.
        return result >= 0 && result < CurseSkills.ALL.size() ? result : -1;
    }

    private int slotAt(double mx, double my) {
        // Uses the same rectangles as the draw loop, so a click hits the slot drawn under it.
        for (int i = 0; i < 4; i++) if (inside(mx, my, this.x() + 8 + i * 58, this.y() + 192, 54, 32)) return i;
        return -1;
    }

    private static boolean inside(double mx, double my, int x, int y, int w, int h) {
        // Bounds are half-open: a point at x + w or y + h is outside.
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }
}
