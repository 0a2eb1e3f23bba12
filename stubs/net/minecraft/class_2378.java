// Stand-in: Minecraft's Registry.
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public class class_2378<T> extends ArrayList<T> {
    private final Map<T, class_2960> ids = new HashMap<>();

    /**
     * Allows duplicates here; Minecraft's registries reject repeated ids.
     */
    public T register(String path, T entry) {
        add(entry);
        ids.put(entry, new class_2960(path));
        return entry;
    }

    public class_2960 method_10221(T entry) { return ids.get(entry); }

    public Stream<T> method_10220() { return stream(); }
}
