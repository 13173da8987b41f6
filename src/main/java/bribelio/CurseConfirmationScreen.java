/*
 * Shows the chosen Curse name and four skills for a last check, then either sends them on
 * CREATE_CURSE and closes, or returns to a new CurseCreatorScreen.
 */
package bribelio;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class CurseConfirmationScreen extends class_437 {
    private final String name;
    /**
     * Written in this order on Confirm; the server reads the name plus exactly four skills, and
     * rendering indexes skills 0 to 3.
     */
    private final String[] skills;

    public CurseConfirmationScreen(String name, String[] skills) {
        super(class_2561.method_43470("Confirm Curse"));
        this.name = name;
        this.skills = skills;
    }

    @Override
    protected void method_25426() {
        // Two 85-wide buttons with a 10-pixel gap span 180 pixels centered on screen, 110 pixels
        // below the panel's top, inside its 145-pixel height.
        int x = field_22789 / 2 - 90;
        int y = field_22790 / 2 + 45;
        method_37063(class_4185.method_46430(class_2561.method_43470("Confirm"), b -> {
            class_2540 packet = PacketByteBufs.create();
            packet.method_10814(name);
            for (String skill : skills) packet.method_10814(skill);
            ClientPlayNetworking.send(CurseBreakers.CREATE_CURSE, packet);
            // Closes right after sending; the server's answer arrives as a chat message.
            method_25419();
        }).method_46434(x, y, 85, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Back"), b -> field_22787.method_1507(new CurseCreatorScreen()))
            .method_46434(x + 95, y, 85, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        int x = field_22789 / 2 - 100;
        int y = field_22790 / 2 - 65;
        context.method_25294(x, y, x + 200, y + 145, 0xFF2B2B2B);
        context.method_49601(x, y, 200, 145, 0xFF8B8B8B);
        context.method_25300(field_22793, "Confirm Your Curse", field_22789 / 2, y + 10, 0xFFFFFF);
        context.method_25303(field_22793, "Curse Name: " + name, x + 12, y + 34, 0xFFFFD76A);
        String[] labels = {"Main Element", "Main Style", "Fuel Source", "Weakness"};
        for (int i = 0; i < 4; i++) {
            context.method_25303(field_22793, labels[i] + ": " + skills[i], x + 12, y + 53 + i * 14, 0xE0E0E0);
        }
        context.method_25303(field_22793, "This permanently uses your one Curse.", x + 12, y + 116, 0xFFAAAA);
        // Drawn after the panel so the buttons sit on top of it.
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
