/*
 * Keeps per-player curse and ability progress as one saved-data object, reached through
 * get(server), which hands fromNbt and the no-argument constructor to method_17924 under KEY.
 * fromNbt and method_75 mirror each other: five lists of compound entries, each tagged with a
 * "Player" UUID. Every mutator calls method_80 after changing state. VoxelData and PixelData are
 * returned as live objects, so callers that edit their fields must then call markVoxelDirty or
 * markPixelDirty.
 */
package bribelio;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.server.MinecraftServer;

public final class CurseStore extends class_18 {
    /**
     * Name under which method_17924 files this data, so changing it makes every earlier save
     * unreachable.
     */
    private static final String KEY = "curse-breakers-xkjajziz_curses";
    private final Map<UUID, Curse> curses = new HashMap<>();
    private final Set<UUID> creatorPrompted = new HashSet<>();
    private final Map<UUID, Integer> kineticEnergy = new HashMap<>();
    private final Map<UUID, VoxelData> voxels = new HashMap<>();
    private final Map<UUID, PixelData> pixels = new HashMap<>();

    public static CurseStore get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(CurseStore::fromNbt, CurseStore::new, KEY);
    }

    /**
     * Reads the lists written by method_75: type 10 asks for compound elements and type 8 for the
     * string "Known" lists. An entry with no "Player" UUID is skipped rather than failing the
     * load. A missing top-level list leaves that map empty.
     */
    public static CurseStore fromNbt(class_2487 nbt) {
        CurseStore store = new CurseStore();
        class_2499 list = nbt.method_10554("Curses", 10);
        // Skills are rebuilt in the fixed order Element, Style, Fuel, Weakness, the same indexes 0
        // to 3 that method_75 writes.
        for (int i = 0; i < list.size(); i++) { class_2487 entry = list.method_10602(i); if (entry.method_25928("Player")) store.curses.put(entry.method_25926("Player"), new Curse(entry.method_10558("Name"), new String[]{entry.method_10558("Element"), entry.method_10558("Style"), entry.method_10558("Fuel"), entry.method_10558("Weakness")})); }
        class_2499 prompted = nbt.method_10554("CreatorPrompted", 10);
        for (int i = 0; i < prompted.size(); i++) { class_2487 entry = prompted.method_10602(i); if (entry.method_25928("Player")) store.creatorPrompted.add(entry.method_25926("Player")); }
        class_2499 kinetic = nbt.method_10554("KineticEnergy", 10);
        for (int i = 0; i < kinetic.size(); i++) { class_2487 entry = kinetic.method_10602(i); if (entry.method_25928("Player")) store.kineticEnergy.put(entry.method_25926("Player"), entry.method_10550("Energy")); }
        class_2499 voxelList = nbt.method_10554("Voxels", 10);
        for (int i = 0; i < voxelList.size(); i++) { class_2487 entry = voxelList.method_10602(i); if (entry.method_25928("Player")) { VoxelData data = new VoxelData(); data.red = entry.method_10550("Red"); data.green = entry.method_10550("Green"); data.blue = entry.method_10550("Blue"); class_2499 known = entry.method_10554("Known", 8); for (int j = 0; j < known.size(); j++) data.known.add(known.method_10608(j)); store.voxels.put(entry.method_25926("Player"), data); } }
        class_2499 pixelList = nbt.method_10554("Pixels", 10);
        for (int i = 0; i < pixelList.size(); i++) { class_2487 entry = pixelList.method_10602(i); if (entry.method_25928("Player")) { PixelData data = new PixelData(); data.energy = entry.method_10550("Energy"); data.form = entry.method_10550("Form"); data.fullSpectrumUntil = entry.method_10537("FullSpectrum"); class_2499 known = entry.method_10554("Known", 8); for (int j = 0; j < known.size(); j++) data.known.add(known.method_10608(j)); store.pixels.put(entry.method_25926("Player"), data); } }
        return store;
    }

    /**
     * Rebuilds each list from the current maps on every save. HashMap and HashSet iteration order
     * is unspecified, so list order has no meaning and fromNbt never relies on it.
     */
    @Override public class_2487 method_75(class_2487 nbt) {
        class_2499 list = new class_2499();
        // Indexes skills()[0] through [3] directly, so each stored Curse must carry at least four
        // skills to be saved.
        for (Map.Entry<UUID, Curse> entry : curses.entrySet()) { class_2487 saved = new class_2487(); saved.method_25927("Player", entry.getKey()); saved.method_10582("Name", entry.getValue().name()); saved.method_10582("Element", entry.getValue().skills()[0]); saved.method_10582("Style", entry.getValue().skills()[1]); saved.method_10582("Fuel", entry.getValue().skills()[2]); saved.method_10582("Weakness", entry.getValue().skills()[3]); list.add(saved); }
        nbt.method_10566("Curses", list);
        class_2499 prompted = new class_2499();
        for (UUID player : creatorPrompted) { class_2487 saved = new class_2487(); saved.method_25927("Player", player); prompted.add(saved); }
        nbt.method_10566("CreatorPrompted", prompted);
        class_2499 kinetic = new class_2499();
        for (Map.Entry<UUID, Integer> entry : kineticEnergy.entrySet()) { class_2487 saved = new class_2487(); saved.method_25927("Player", entry.getKey()); saved.method_10569("Energy", entry.getValue()); kinetic.add(saved); }
        nbt.method_10566("KineticEnergy", kinetic);
        class_2499 voxelList = new class_2499();
        for (Map.Entry<UUID, VoxelData> entry : voxels.entrySet()) { class_2487 saved = new class_2487(); saved.method_25927("Player", entry.getKey()); VoxelData data = entry.getValue(); saved.method_10569("Red", data.red); saved.method_10569("Green", data.green); saved.method_10569("Blue", data.blue); class_2499 known = new class_2499(); for (String id : data.known) known.add(class_2519.method_23256(id)); saved.method_10566("Known", known); voxelList.add(saved); }
        nbt.method_10566("Voxels", voxelList);
        class_2499 pixelList = new class_2499();
        for (Map.Entry<UUID, PixelData> entry : pixels.entrySet()) { PixelData data = entry.getValue(); class_2487 saved = new class_2487(); saved.method_25927("Player", entry.getKey()); saved.method_10569("Energy", data.energy); saved.method_10569("Form", data.form); saved.method_10544("FullSpectrum", data.fullSpectrumUntil); class_2499 known = new class_2499(); for (String id : data.known) known.add(class_2519.method_23256(id)); saved.method_10566("Known", known); pixelList.add(saved); }
        nbt.method_10566("Pixels", pixelList);
        return nbt;
    }

    public boolean hasCurse(UUID player) { return curses.containsKey(player); }
    public Curse get(UUID player) { return curses.get(player); }
    public int kineticEnergy(UUID player) { return kineticEnergy.getOrDefault(player, 0); }
    /**
     * Only the upper end is clamped: 95 plus 10 stores 100.
     */
    public void addKineticEnergy(UUID player, int amount) { kineticEnergy.put(player, Math.min(100, kineticEnergy(player) + amount)); method_80(); }
    /**
     * Returns the whole balance and removes the entry, so the next kineticEnergy call for that
     * player returns 0.
     */
    public int consumeKineticEnergy(UUID player) { int energy = kineticEnergy(player); kineticEnergy.remove(player); method_80(); return energy; }
    public void put(UUID player, Curse curse) { curses.put(player, curse); method_80(); }
    /**
     * Returns false and skips method_80 when the player had no curse.
     */
    public boolean reset(UUID player) { if (curses.remove(player) == null) return false; method_80(); return true; }
    /**
     * True only on the first call for a player who has no curse. Later calls, or calls for a
     * cursed player, return false and leave the set unchanged.
     */
    public boolean markCreatorPrompted(UUID player) { if (hasCurse(player) || !creatorPrompted.add(player)) return false; method_80(); return true; }
    /**
     * Creates default data on first access and calls method_80 only then. Edits made afterwards
     * through the returned object need markVoxelDirty.
     */
    public VoxelData voxels(UUID player) { return voxels.computeIfAbsent(player, id -> { method_80(); return new VoxelData(); }); }
    public void markVoxelDirty() { method_80(); }
    /**
     * Same lazy creation as voxels. Pixelnaut edits the returned PixelData and then calls
     * markPixelDirty.
     */
    public PixelData pixels(UUID player) { return pixels.computeIfAbsent(player, id -> { method_80(); return new PixelData(); }); }
    public void markPixelDirty() { method_80(); }
    /**
     * skills holds four entries whose positions match the Element, Style, Fuel and Weakness keys
     * written by method_75.
     */
    public record Curse(String name, String[] skills) {}

    /**
     * Per-player set of known ids plus three channel values, each starting at 20 when no saved
     * entry exists.
     */
    public static final class VoxelData {
        public final Set<String> known = new HashSet<>();
        public int red = 20;
        public int green = 20;
        public int blue = 20;
    }

    public static final class PixelData {
        public final Set<String> known = new HashSet<>();
        /**
         * Pixelnaut spends and regains this value and caps it at its MAX_ENERGY of 100.
         */
        public int energy = 100;
        public int form = 0; // 0 red combat, 1 green scavenger, 2 blue builder
        /**
         * World time in ticks until which every primary effect fires together. It stays 0 until
         * first set, and 0 is never later than the current world time.
         */
        public long fullSpectrumUntil;
    }
}
