// Stand-in for Minecraft 1.20.1's WorldAccess (net.minecraft.class_1936).
package net.minecraft;

public interface class_1936 extends class_4538, class_1924, class_1945 {
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);
}
