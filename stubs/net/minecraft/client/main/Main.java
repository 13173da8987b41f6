// Stand-in for Fabric Loader and a single-player Minecraft 1.20.1 game: runs the mod's entrypoints from fabric.mod.json,
// starts the integrated server on a world folder, the client and the player "Player", then plays console lines
// (one game tick after each) and saves on quit. See README.md for the verbs.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3468;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public final class Main {
    private static final Map<String, Integer> KEYS = Map.ofEntries(
        Map.entry("KP_0", GLFW.GLFW_KEY_KP_0), Map.entry("KP_1", GLFW.GLFW_KEY_KP_1), Map.entry("KP_2", GLFW.GLFW_KEY_KP_2),
        Map.entry("KP_3", GLFW.GLFW_KEY_KP_3), Map.entry("KP_4", GLFW.GLFW_KEY_KP_4), Map.entry("KP_5", GLFW.GLFW_KEY_KP_5),
        Map.entry("KP_6", GLFW.GLFW_KEY_KP_6), Map.entry("KP_7", GLFW.GLFW_KEY_KP_7), Map.entry("KP_8", GLFW.GLFW_KEY_KP_8),
        Map.entry("KP_9", GLFW.GLFW_KEY_KP_9), Map.entry("KP_ADD", GLFW.GLFW_KEY_KP_ADD),
        Map.entry("KP_SUBTRACT", GLFW.GLFW_KEY_KP_SUBTRACT), Map.entry("U", GLFW.GLFW_KEY_U));
    private static PrintStream out = System.out;
    private static boolean modsInitialized;
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_310 client;
    private final class_3222 player;
    private int mouseX, mouseY;

    public static void main(String[] args) throws IOException {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        File worldDirectory = new File("run/world");
        // Only --world is read here, and other arguments are skipped. Minecraft's launcher Main
        // parses options such as --gameDir and has no --world.
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--world")) worldDirectory = new File(args[++i]);
        Main game = new Main(worldDirectory, System.out);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null && game.run(line); ) { }
        game.stop();
    }

    /** Prints what the player is shown. */
    public static void print(String line) { out.println(line); }

    /** Starts a game on the world folder: the mods (once per JVM), the server, the client and the player's join. */
    public Main(File worldDirectory, PrintStream output) {
        out = output;
        if (!modsInitialized) {
            modsInitialized = true;
            for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
            for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        server = new MinecraftServer(worldDirectory);
        world = server.method_30002();
        client = new class_310(server);
        player = new class_3222(world, 4);
        player.setUuid(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)));
        player.method_5808(0.5, 64, 0.5, 0, 0);
        world.method_8649(player);
        server.method_3760().method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.networkHandler, null, server);
    }

    private static List<Object> entrypoints(String kind) {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            List<Object> instances = new java.util.ArrayList<>();
            if (entrypoints != null && entrypoints.has(kind)) for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                // Each value is treated as a class name and built through its no-arg constructor.
                // Fabric Loader also accepts Class::member references and language adapters, which
                // fail here.
                instances.add(Class.forName(name).getDeclaredConstructor().newInstance());
            }
            return instances;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the " + kind + " entrypoints", e);
        }
    }

    /** Plays one console line, then one game tick; false on quit. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("quit")) return false;
        try {
            if (!line.isBlank()) act(line.trim(), words);
        } catch (RuntimeException | CommandSyntaxException e) {
            print("[error] " + e.getMessage());
        }
        // The game advances one tick per console line, not on the 20-ticks-a-second clock
        // Minecraft runs on.
        tick();
        return true;
    }

    public void stop() {
        try {
            server.save();
        } catch (IOException e) {
            print("[error] could not save: " + e.getMessage());
        }
    }

    private void tick() {
        server.tick();
        client.tick();
    }

    private void act(String line, String[] words) throws CommandSyntaxException {
        if (line.startsWith("/")) {
            server.getCommandDispatcher().execute(line.substring(1), new class_2168(player, player.permissionLevel));
            return;
        }
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "give" -> player.method_31548().method_7398(new class_1799(item(words[1]), count(words)));
            case "craft" -> {
                player.method_31548().method_7398(new class_1799(item(words[1]), count(words)));
                player.method_14248().increaseStat(class_3468.field_15370.method_14956(item(words[1])), count(words));
            }
            case "hold" -> player.method_31548().selectedSlot = Integer.parseInt(words[1]);
            // Item.use is called directly and its result is dropped. Minecraft goes through the
            // interaction manager, which checks cooldowns and puts the returned stack in the hand.
            case "use" -> player.method_6047().method_7909().method_7836(world, player, class_1268.field_5808);
            case "key" -> {
                Integer code = KEYS.get(words[1]);
                if (code == null || !class_304.onKeyPressed(code)) throw new IllegalArgumentException("No key binding for " + words[1]);
            }
            case "move" -> {
                List<String> held = Arrays.asList(words).subList(3, words.length);
                client.field_1724.field_3913.field_3905 = Float.parseFloat(words[1]);
                client.field_1724.field_3913.field_3907 = Float.parseFloat(words[2]);
                client.field_1690.field_1903.setPressed(held.contains("jump"));
                client.field_1690.field_1832.setPressed(held.contains("sneak"));
                player.setSneaking(held.contains("sneak"));
                client.field_1724.setSneaking(held.contains("sneak"));
            }
            case "tp" -> player.method_5808(number(words, 1), number(words, 2), number(words, 3),
                words.length > 4 ? (float) number(words, 4) : player.method_36454(), words.length > 5 ? (float) number(words, 5) : player.method_36455());
            case "setblock" -> {
                class_2248 block = class_2246.byId(words[4]);
                if (block == null) throw new IllegalArgumentException("Unknown block " + words[4]);
                world.method_8501(position(words), block.method_9564());
            }
            case "summon" -> summon(words);
            case "damage" -> player.method_5643(player.method_48923().method_48831(), (float) number(words, 1));
            case "weather" -> world.method_27910(0, 6000, words[1].equals("rain"), false);
            case "tick" -> { for (int i = 1; i < (words.length > 1 ? Integer.parseInt(words[1]) : 1); i++) tick(); }
            case "click" -> {
                int button = words.length > 3 && words[3].equals("right") ? 1 : 0;
                press(screen, number(words, 1), number(words, 2), button);
                release(number(words, 1), number(words, 2), button);
            }
            case "drag" -> {
                press(screen, number(words, 1), number(words, 2), 0);
                release(number(words, 3), number(words, 4), 0);
            }
            case "type" -> {
                if (screen == null) throw new IllegalStateException("No screen is open");
                for (char c : line.substring(5).toCharArray()) screen.charTyped(c);
            }
            case "screenshot" -> screenshot(new File(words[1]));
            case "status" -> status();
            case "blocks" -> {
                for (Map.Entry<class_2338, class_2680> block : world.getBlocks().entrySet()) print("block " + block.getKey() + " " + block.getValue());
            }
            case "entities" -> {
                for (class_1297 entity : world.getEntities()) if (entity != player) print("entity " + entity.describe());
            }
            default -> throw new IllegalArgumentException("Unknown verb " + words[0]);
        }
    }

    private static class_1792 item(String id) {
        if (!class_7923.field_41178.containsId(new class_2960(id))) throw new IllegalArgumentException("Unknown item " + id);
        return class_7923.field_41178.method_10223(new class_2960(id));
    }

    private static int count(String[] words) { return words.length > 2 ? Integer.parseInt(words[2]) : 1; }
    private static double number(String[] words, int index) { return Double.parseDouble(words[index]); }

    private static class_2338 position(String[] words) {
        return class_2338.method_49638(new class_243(number(words, 1), number(words, 2), number(words, 3)));
    }

    private void summon(String[] words) {
        class_1299<?> type = class_1299.byId(words[1]);
        // A name that is not an entity type is summoned as a dropped item with that id, whereas
        // Minecraft's /summon accepts only entity types.
        class_1297 entity = type != null ? type.method_5883(world) : new class_1542(world, 0, 0, 0, new class_1799(item(words[1])));
        if (entity == null) throw new IllegalArgumentException("Cannot summon " + words[1]);
        entity.method_5808(number(words, 2), number(words, 3), number(words, 4), 0, 0);
        world.method_8649(entity);
    }

    private void press(class_437 screen, double x, double y, int button) {
        if (screen == null) throw new IllegalStateException("No screen is open");
        mouseX = (int) x;
        mouseY = (int) y;
        screen.method_25402(x, y, button);
    }

    private void release(double x, double y, int button) {
        mouseX = (int) x;
        mouseY = (int) y;
        if (client.field_1755 != null) client.field_1755.method_25406(x, y, button);
    }

    private void status() {
        print("player " + player.describe() + " look " + player.method_36454() + " " + player.method_36455() + " sneaking " + player.method_5715() + " swimming " + player.isSwimming());
        print("hand " + player.method_6047());
        for (int slot = 0; slot < 36; slot++) {
            class_1799 stack = player.method_31548().field_7547.get(slot);
            if (!stack.method_7960()) print("slot " + slot + " " + stack);
        }
        print("time " + world.method_8510() + " raining " + world.method_8419());
    }

    /** Draws the HUD (the hotbar, then HudRenderCallback) unless it is hidden, then the open screen over it. */
    private void screenshot(File file) {
        BufferedImage image = new BufferedImage(class_310.SCALED_WIDTH * 2, class_310.SCALED_HEIGHT * 2, BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(image, class_310.SCALED_WIDTH, class_310.SCALED_HEIGHT);
        // A plain fill stands in for the world view, whereas a Minecraft screenshot captures the
        // rendered world.
        context.method_25294(0, 0, class_310.SCALED_WIDTH, class_310.SCALED_HEIGHT, 0xFF6D8FB8);
        if (!client.field_1690.field_1842) {
            int x = (class_310.SCALED_WIDTH - 182) / 2, y = class_310.SCALED_HEIGHT - 22;
            context.method_25294(x, y, x + 182, y + 22, 0x90000000);
            for (int slot = 0; slot < 9; slot++) {
                if (!player.method_31548().field_7547.get(slot).method_7960()) context.method_51427(player.method_31548().field_7547.get(slot), x + 3 + slot * 20, y + 3);
                if (slot == player.method_31548().selectedSlot) context.method_49601(x + 1 + slot * 20, y + 1, 20, 20, 0xFFFFFFFF);
            }
            HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0F);
        }
        if (client.field_1755 != null) client.field_1755.method_25394(context, mouseX, mouseY, 1.0F);
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
