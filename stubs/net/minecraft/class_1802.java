// Stand-in: Minecraft's Items.
package net.minecraft;

public interface class_1802 {
    /**
     * These items are not registered here, unlike Minecraft's.
     */
    class_1792 field_8317 = new class_1792();
    class_1792 field_8179 = new class_1792();
    class_1792 field_8567 = new class_1792();
    class_1792 field_8309 = new class_1792();
}
