/*
 * End-to-end tests for the chain-mining mod, loaded once and then driven through the client.
 * Before each test a fresh server level and player with an iron pickaxe are built, and the client
 * is connected to that player. Key presses go through Minecraft.key, which updates the registered
 * KeyMappings and posts an input event. The tests then check four things: the values the mod keeps
 * in the server player's persistent data, the client player's last message, which cells turned to
 * air, and where the drops ended up. Blocks are placed with fill and read back with air, both over
 * inclusive boxes.
 */
package com.example.chainmining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.chainmining.config.ChainMiningConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChainMiningTest {
    /**
     * Single client instance shared by every test. Its keyMappings list is filled once, when the
     * mod loads, so key state outlives each test.
     */
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    /**
     * Recreated before every test, so blocks, drops, persistent data and inventory never carry
     * over from one test to the next.
     */
    private ServerLevel level;
    private ServerPlayer player;

    // 游戏只加载一次模组，所有测试共用
    @BeforeAll
    static void loadMod() throws Exception {
        // Common setup and, on the client side, key-mapping registration both happen inside this
        // call, which loadingRegistersConfigAndKeyMappings relies on.
        ModLoader.load(ChainMining.class);
    }

    @BeforeEach
    void joinWorld() {
        level = new ServerLevel();
        player = new ServerPlayer(level);
        // Every test starts with this pickaxe; tests that need an axe or an empty hand replace it.
        player.mainHand = new ItemStack(Items.IRON_PICKAXE);
        // Gives the client a new Player linked to this server player, so message() only sees
        // messages shown during this test.
        MC.connect(player);
    }

    @AfterEach
    void releaseVeinKey() {
        // The mappings are shared across tests, so without this a held vein key would still read
        // as down in the next test.
        MC.key(86, false);
    }

    @Test
    void loadingRegistersConfigAndKeyMappings() {
        // The COMMON slot must hold the very spec object, not just an equal one.
        assertSame(ChainMiningConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
        // Order matters: veinmine, modeswitch, inventorycollect, bound to codes 86, 77 and 73,
        // which the other tests press.
        assertEquals(List.of("key.chainmining.veinmine 86 key.categories.chainmining",
                        "key.chainmining.modeswitch 77 key.categories.chainmining",
                        "key.chainmining.inventorycollect 73 key.categories.chainmining"),
                MC.keyMappings.stream().map(key -> key.name + " " + key.key + " " + key.category).toList());
    }

    @Test
    void modeKeyCyclesModesOnTheServer() {
        // Starting from a fresh player, three presses must step through staircase down, staircase
        // up, then 3x3x3, each showing the matching message.
        for (String[] mode : new String[][] {{"MODE_STAIRCASE_DOWN", "Staircase Down"},
                {"MODE_STAIRCASE_UP", "Staircase Up"}, {"MODE_3X3", "3x3x3"}}) {
            press(77);
            assertEquals(mode[0], data().m_128461_("currentMiningMode"));
            assertEquals("Mining mode: " + mode[1], message());
        }
    }

    @Test
    void veinKeyHeldAndReleasedReachesTheServer() {
        // Held state, not clicks, is what reaches the server: the flag must follow the key both on
        // the way down and on the way up.
        MC.key(86, true);
        assertTrue(data().m_128471_("veinMiningKeyPressed"));
        MC.key(86, false);
        assertFalse(data().m_128471_("veinMiningKeyPressed"));
    }

    @Test
    void inventoryKeyTogglesCollecting() {
        // Two presses show the key toggles rather than only switching on; each message names where
        // drops will go.
        press(73);
        assertTrue(data().m_128471_("inventoryCollectEnabled"));
        assertEquals("Drops go straight to your inventory", message());
        press(73);
        assertFalse(data().m_128471_("inventoryCollectEnabled"));
        assertEquals("Drops fall to the ground", message());
    }

    @Test
    void veinMinesOreWithItsDeepslateVariantAndTrunkWithAxe() {
        // Layout on y 0: iron ore at x 0 and 1, deepslate iron ore at x 2 and also at (2, 1, 0),
        // coal at x 3. It sits inside stone (x -1 to 1) and deepslate (x 2 to 4).
        fill(Blocks.STONE, -1, -1, -1, 4, 1, 1);
        fill(Blocks.DEEPSLATE, 2, -1, -1, 4, 1, 1);
        fill(Blocks.IRON_ORE, 0, 0, 0, 1, 0, 0);
        fill(Blocks.DEEPSLATE_IRON_ORE, 2, 0, 0, 2, 1, 0);
        fill(Blocks.COAL_ORE, 3, 0, 0, 3, 0, 0);
        MC.key(86, true);
        // Breaking the deepslate ore at x 2 must spread to the iron ore at x 1 and 0 and to the
        // ore above it. It must stop at coal, stone and deepslate.
        player.breakBlock(new BlockPos(2, 0, 0));

        assertEquals(Set.of(ORIGIN, new BlockPos(1, 0, 0), new BlockPos(2, 0, 0), new BlockPos(2, 1, 0)), air(-1, -1, -1, 4, 1, 1));
        // Each of the four blocks, the started one included, drops one of itself at its block
        // centre (coordinate plus 0.5). Comparing as a set ignores drop order.
        assertEquals(Set.of("0.5 0.5 0.5 1 minecraft:iron_ore", "1.5 0.5 0.5 1 minecraft:iron_ore",
                        "2.5 0.5 0.5 1 minecraft:deepslate_iron_ore", "2.5 1.5 0.5 1 minecraft:deepslate_iron_ore"),
                level.entities.stream().map(e -> e.x + " " + e.y + " " + e.z + " " + ((ItemEntity) e).stack).collect(Collectors.toSet()));
        // One point of damage per broken block, start included: 4 blocks give damage 4.
        assertEquals(4, player.mainHand.m_41773_());

        // A four-log column at x 0, y 2 to 5, with a stripped log at y 4. Breaking the bottom log
        // with an axe must clear all four, so the stripped log counts as the same trunk.
        fill(Blocks.OAK_LOG, 0, 2, 0, 0, 5, 0);
        fill(Blocks.STRIPPED_OAK_LOG, 0, 4, 0, 0, 4, 0);
        player.mainHand = new ItemStack(Items.IRON_AXE);
        player.breakBlock(new BlockPos(0, 2, 0));
        assertEquals(4, air(0, 2, 0, 0, 5, 0).size());
    }

    @Test
    void cubeTakesTheStoneAroundAndLeavesAnOreInIt() {
        // A 5x5x5 stone cube centred on the origin, with an ore at (1, 1, 1), a corner of the
        // inner 3x3x3.
        fill(Blocks.STONE, -2, -2, -2, 2, 2, 2);
        fill(Blocks.IRON_ORE, 1, 1, 1, 1, 1, 1);
        MC.key(86, true);
        player.breakBlock(ORIGIN);

        Set<BlockPos> mined = air(-2, -2, -2, 2, 2, 2);
        // The 3x3x3 around the origin has 27 cells; leaving out the ore gives 26. The next check
        // shows none of the mined cells lie in the outer shell.
        assertEquals(26, mined.size());
        assertEquals(mined, air(-1, -1, -1, 1, 1, 1));
        assertSame(Blocks.IRON_ORE, level.m_8055_(new BlockPos(1, 1, 1)).m_60734_());
    }

    @Test
    void staircasesGoSixteenStepsDownAndUpTheWayThePlayerFaces() {
        // A single z slice, one block wider and taller on every side than both staircases need. An
        // extra step, or a step that is too tall, would show up as extra air.
        fill(Blocks.STONE, -17, -16, 0, 16, 18, 0);
        MC.key(86, true);
        // The mode is switched before each break: staircase down is used facing east from the
        // origin, then staircase up facing west from x -1.
        press(77);
        player.facing = Direction.EAST;
        player.breakBlock(ORIGIN);
        press(77);
        player.facing = Direction.WEST;
        player.breakBlock(new BlockPos(-1, 0, 0));
        press(77);

        Set<BlockPos> steps = new HashSet<>();
        // Step s is a column three high. Going down east it spans x = s, y from -s to 2-s, so s=1
        // gives (1,-1), (1,0), (1,1). Going up west it spans x = -1-s, y from s to s+2, so s=1
        // gives (-2,1), (-2,2), (-2,3). That makes 16 steps x 3 x 2 sides = 96 cells.
        for (int step = 0; step < 16; step++) {
            for (int h = 0; h < 3; h++) {
                steps.add(new BlockPos(step, h - step, 0));
                steps.add(new BlockPos(-1 - step, h + step, 0));
            }
        }
        assertEquals(steps, air(-17, -16, 0, 16, 18, 0));
    }

    @Test
    void dropsGoToTheInventoryOrAtTheFeetWhenItIsFull() {
        // Three iron ores on y 0 and two coal ores on y 2. Leaving y 1 unfilled keeps the two
        // veins from touching.
        fill(Blocks.IRON_ORE, 0, 0, 0, 2, 0, 0);
        fill(Blocks.COAL_ORE, 0, 2, 0, 1, 2, 0);
        // The player stands at (5, 1, 5), away from both veins, so a drop at the feet is easy to
        // tell from one at a block centre.
        player.x = 5;
        player.y = 1;
        player.z = 5;
        press(73);
        MC.key(86, true);

        player.breakBlock(ORIGIN);
        // All three ores merge into the first slot as one stack of 3, and no drop is left in the
        // world.
        assertEquals("3 minecraft:iron_ore", player.m_150109_().items[0].toString());
        assertTrue(level.entities.isEmpty());

        // Every slot now holds the same axe object, so coal fits nowhere. Both coal drops must
        // land at the player's position (5.0, 1.0, 5.0), not at a block centre.
        Arrays.fill(player.m_150109_().items, new ItemStack(Items.IRON_AXE));
        player.breakBlock(new BlockPos(0, 2, 0));
        press(73);
        assertEquals(List.of("5.0 1.0 5.0 1 minecraft:coal_ore", "5.0 1.0 5.0 1 minecraft:coal_ore"),
                level.entities.stream().map(e -> e.x + " " + e.y + " " + e.z + " " + ((ItemEntity) e).stack).toList());
    }

    @Test
    void nothingMoreGoesWithoutTheVeinKeyOrWhileCrouching() {
        fill(Blocks.IRON_ORE, 0, 0, 0, 3, 0, 0);
        // Without the vein key, only the broken block goes.
        player.breakBlock(ORIGIN);
        MC.key(86, true);
        // Crouching must stop chaining even with the key held.
        player.crouching = true;
        player.breakBlock(new BlockPos(1, 0, 0));

        assertEquals(Set.of(ORIGIN, new BlockPos(1, 0, 0)), air(0, 0, 0, 3, 0, 0));
        // No chained break happened, and these plain breaks left the tool's damage at 0.
        assertEquals(0, player.mainHand.m_41773_());
    }

    @Test
    void emptyHandOrWrongToolMinesNothingMore() {
        fill(Blocks.IRON_ORE, 0, 0, 0, 3, 0, 0);
        MC.key(86, true);
        // An empty hand gives a message instead of chaining.
        player.mainHand = ItemStack.EMPTY;
        player.breakBlock(ORIGIN);
        assertEquals("Hold a tool to chain mine", message());

        // An axe is the wrong tool for ore, so only this block goes; x 2 and 3 stay.
        player.mainHand = new ItemStack(Items.IRON_AXE);
        player.breakBlock(new BlockPos(1, 0, 0));
        assertEquals(Set.of(ORIGIN, new BlockPos(1, 0, 0)), air(0, 0, 0, 3, 0, 0));
    }

    @Test
    void wornToolAndMaxBlocksPerOperationStopTheVein() {
        fill(Blocks.IRON_ORE, 0, 0, 0, 5, 0, 0);
        ItemStack worn = player.mainHand;
        // Leaves exactly 3 points of durability: damage = max - 3.
        worn.m_41721_(worn.m_41776_() - 3);
        MC.key(86, true);
        player.breakBlock(ORIGIN);
        // The chain spends all 3 remaining points.
        assertEquals(worn.m_41776_(), worn.m_41773_());
        // 工具只够挖 3 个，起点若不在其中，再由游戏自己挖掉
        assertTrue(air(0, 0, 0, 5, 0, 0).size() <= 4);

        // 125 ores from (0,2,0) to (4,6,4). Since y 1 stays unfilled, any ore left at y 0 does not
        // touch this cube.
        fill(Blocks.IRON_ORE, 0, 2, 0, 4, 6, 4);
        player.mainHand = new ItemStack(Items.IRON_PICKAXE);
        player.breakBlock(new BlockPos(0, 2, 0));
        // A fresh pickaxe takes one point per block, so damage equals the cap. This holds only
        // while the configured cap is at most 125 and within the pickaxe's durability.
        assertEquals((int) ChainMiningConfig.MAX_BLOCKS_PER_OPERATION.get(), player.mainHand.m_41773_());
    }

    /**
     * A down then an up: KeyMapping counts one click on the down, so the mod sees exactly one
     * press and the key ends released.
     */
    private static void press(int key) {
        MC.key(key, true);
        MC.key(key, false);
    }

    private CompoundTag data() {
        // The server player's persistent data, where the mode and the toggle flags are read back.
        return player.getPersistentData();
    }

    private String message() {
        // Reads the client player made in joinWorld; if no message was shown yet, the field is
        // null and getString throws.
        return MC.f_91074_.message.getString();
    }

    private void fill(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        // Both ends are inclusive, so (0,0,0) to (1,0,0) sets two blocks, each in its block's
        // default state.
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    level.setBlock(new BlockPos(x, y, z), block.m_49966_());
    }

    // 方框里已成为空气的位置
    private Set<BlockPos> air(int x0, int y0, int z0, int x1, int y1, int z1) {
        // Collects every air cell in the inclusive box, including any never filled, so each caller
        // passes a box it has filled completely.
        Set<BlockPos> air = new HashSet<>();
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    if (level.m_46859_(new BlockPos(x, y, z))) air.add(new BlockPos(x, y, z));
        return air;
    }
}
