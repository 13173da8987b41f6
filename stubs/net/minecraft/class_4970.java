// Stand-in for Minecraft 1.20.1's AbstractBlock (net.minecraft.class_4970) and its AbstractBlockState.
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 {
        protected final class_2248 block;

        protected class_4971(class_2248 block) { this.block = block; }

        public class_2248 method_26204() { return block; }
        public boolean method_27852(class_2248 block) { return this.block == block; }
    }
}
