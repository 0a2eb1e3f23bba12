// Stand-in: Minecraft's ServerWorld.
package net.minecraft;

import java.util.HashMap;

public class class_3218 extends HashMap<class_2338, class_2680> {
    public void method_8501(class_2338 pos, class_2680 state) { put(pos, state); }

    /**
     * Ignores drop and breaker here; Minecraft drops items when drop is true.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1657 breaker) { return remove(pos) != null; }
}
