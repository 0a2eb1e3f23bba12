/*
 * Replants class_2302 blocks that a player breaks in a class_3218 world. If the state passes
 * method_9825 and the player carries the mapped seed item, the break handler breaks the block
 * itself, takes one seed, places the block's method_9564 state back and cancels the normal break.
 * onInitialize must build the map before any break is handled. Each replanted position then
 * refuses breaks until a countdown run on every server tick removes it.
 */
package com.example.autosow;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.StreamSupport;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

public class AutoSowMod implements ModInitializer {
    /**
     * Filled once by initializeCropMapping. A class_2302 block with no entry here is never
     * replanted and breaks normally.
     */
    private static final Map<class_2248, class_1792> CROP_TO_SEED_MAP = new HashMap<>();
    // Freshly replanted positions, protected from being broken until their tick count runs out
    private final Map<class_2338, Integer> recentlyPlanted = new ConcurrentHashMap<>();
    /**
     * Counted in server ticks: 20 becomes 19 after the first tick, and the entry is removed on the
     * twentieth tick, when the count reaches 0.
     */
    private static final int PROTECTION_TICKS = 20;
    
    @Override 
    public void onInitialize() {
        initializeCropMapping();
        registerEvents();
    }
    
    private void initializeCropMapping() {
        StreamSupport.stream(class_7923.field_41175.spliterator(), false)
            .filter(block -> block instanceof class_2302)
            .forEach(cropBlock -> {
                // Pairs blocks with items by registry path. An item is taken when its path
                // contains both this block's path and "seed", and the first such item in registry
                // iteration order wins.
                String blockName = class_7923.field_41175.method_10221(cropBlock).method_12832();
                class_7923.field_41178.method_10220()
                    .filter(item -> {
                        String itemName = class_7923.field_41178.method_10221(item).method_12832();
                        return itemName.contains(blockName) && 
                               (itemName.contains("seeds") || itemName.contains("seed"));
                    })
                    .findFirst()
                    .ifPresent(seedItem -> CROP_TO_SEED_MAP.put(cropBlock, seedItem));
            });

        // These fixed pairs run after the name search, so put replaces any name-matched seed for
        // these four blocks, or adds them if none matched.
        CROP_TO_SEED_MAP.put(class_2246.field_10293, class_1802.field_8317);
        CROP_TO_SEED_MAP.put(class_2246.field_10609, class_1802.field_8179);
        CROP_TO_SEED_MAP.put(class_2246.field_10247, class_1802.field_8567);
        CROP_TO_SEED_MAP.put(class_2246.field_10341, class_1802.field_8309);
    }
    
    private void registerEvents() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Returning true lets the break go on unchanged.
            if (!(world instanceof class_3218)) return true;
            
            // A position replanted within the last PROTECTION_TICKS ticks cannot be broken.
            if (recentlyPlanted.containsKey(pos)) return false;

            class_2248 block = state.method_26204();
            if (block instanceof class_2302 crop && crop.method_9825(state)) {
                class_1792 seedItem = CROP_TO_SEED_MAP.get(crop);
                if (seedItem != null) {
                    class_1799 seeds = findSeedsForCrop(player, seedItem);
                    
                    if (!seeds.method_7960()) {
                        // The handler performs the break itself, which is why it returns false
                        // below to cancel the normal break.
                        world.method_8651(pos, true, player);
                        
                        // No seed is taken when method_68878 returns true.
                        if (!player.method_68878()) {
                            seeds.method_7934(1);
                        }
                        
                        world.method_8501(pos, crop.method_9564());
                        recentlyPlanted.put(pos.method_10062(), PROTECTION_TICKS);
                        return false;
                    }
                }
            }
            return true;
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<class_2338, Integer>> it = recentlyPlanted.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<class_2338, Integer> entry = it.next();
                // The ConcurrentHashMap entry iterator supports both remove and a writing
                // setValue, so the countdown updates the map in place.
                int timeLeft = entry.getValue() - 1;
                
                if (timeLeft <= 0) {
                    it.remove();
                } else {
                    entry.setValue(timeLeft);
                }
            }
        });
    }

    /**
     * Searches inventory slots in index order first, then the two stacks from method_6047 and
     * method_6079. It returns the first stack matching seedItem, or class_1799.field_8037 when
     * none does, which the caller tests with method_7960.
     */
    private class_1799 findSeedsForCrop(class_1657 player, class_1792 seedItem) {
        class_1799[] heldStacks = {
            player.method_6047(),
            player.method_6079()
        };

        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_31574(seedItem)) {
                return stack;
            }
        }

        for (class_1799 stack : heldStacks) {
            if (stack.method_31574(seedItem)) {
                return stack;
            }
        }

        return class_1799.field_8037;
    }
}
