// Stand-in for Minecraft 1.20.1's CommandManager (net.minecraft.class_2170).
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_2170 {
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }

    /**
     * Minecraft also has ALL and DEDICATED.
     */
    public enum class_5364 {
        field_25421 // INTEGRATED
    }
}
