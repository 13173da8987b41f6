package bribelio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

/** A game started as the README's start command starts it, played by console lines. */
final class Game {
    private final Path world;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Main main;

    Game(Path world) {
        this.world = world;
        // Everything the game prints goes to out, and run drains it.
        main = new Main(world.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    /** Plays the lines and returns what was printed since the last call. */
    String run(String... lines) {
        for (String line : lines) main.run(line);
        String printed = out.toString(StandardCharsets.UTF_8);
        // Reset so the next run returns only new output.
        out.reset();
        return printed;
    }

    /** Quits (saving the world) and starts again on the same world folder; returns what the join printed. */
    String restart() {
        main.stop();
        // Discards what stop printed, so restart returns only the join's output.
        run();
        main = new Main(world.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
        return run("tick");
    }

    /** Forges a Curse in the first-join creator: the name, the library cells dropped beside the slots, Create, Confirm. */
    String forge(String name, String... skills) {
        List<String> lines = new ArrayList<>(List.of("tick", "type " + name));
        // Dropping at 400 100 fills the next empty slot, so the skills land in argument order.
        for (String skill : skills) lines.add("drag " + cellX(skill) + " " + cellY(skill) + " 400 100");
        // Create, then Confirm.
        lines.addAll(List.of("click 309 248", "click 190 190"));
        return run(lines.toArray(String[]::new));
    }

    /** A new game whose player has forged the secret Curse of this name (Create, Shape, Color, Flow). */
    static Game withSecretCurse(Path world, String name) {
        Game game = new Game(world);
        game.forge(name, "Create", "Shape", "Color", "Flow");
        return game;
    }

    /**
     * Nine cells per row, 24 wide and 17 high, from 135, 74. For index 10: 159, 91. A skill not in
     * ALL gives index -1, which is 111, 74.
     */
    static int cellX(String skill) { return 135 + CurseSkills.ALL.indexOf(skill) % 9 * 24; }
    static int cellY(String skill) { return 74 + CurseSkills.ALL.indexOf(skill) / 9 * 17; }

    static class_3222 player() { return class_310.method_1551().server.method_3760().method_14571().get(0); }
    static class_3218 world() { return player().method_51469(); }

    static class_1297 entity(String type) {
        // The trailing space stops minecraft:item from matching longer ids. orElseThrow fails the
        // test when none is found.
        return world().getEntities().stream().filter(entity -> entity.describe().startsWith(type + " ")).findFirst().orElseThrow();
    }
}
