// Stand-in: Minecraft's PlayerInventory.
package net.minecraft;

import java.util.ArrayList;

public class class_1661 extends ArrayList<class_1799> {
    /**
     * Counts only the stacks added here; Minecraft's player inventory has a fixed slot count.
     */
    public int method_5439() { return size(); }

    public class_1799 method_5438(int slot) { return get(slot); }
}
