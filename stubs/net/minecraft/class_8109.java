// Stand-in for Minecraft 1.20.1's DamageSources (net.minecraft.class_8109): the damage sources that the mod deals.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker); }
    public class_1282 method_48809() { return new class_1282("lightningBolt", null); }
    public class_1282 method_48824() { return new class_1282("drown", null); }
    public class_1282 method_48831() { return new class_1282("magic", null); }
    public class_1282 method_48836() { return new class_1282("freeze", null); }
}
