/*
 * Adds group breaking to ordinary block breaking. On the client, three key mappings cycle a
 * MiningMode, report changes in whether the vein key is held, and toggle inventory collection,
 * each change sent to the server as a packet. The break handler reads its flags from the player's
 * persistent data under veinMiningKeyPressed, currentMiningMode and inventoryCollectEnabled. When
 * the vein flag is set, the broken block's kind picks either a breadth-first flood fill of similar
 * ore or wood blocks or a mode-shaped pattern for stone and dirt. The chosen set is trimmed by
 * limitBlocksByDurability, and mineBlocks then breaks each position and damages the tool by one
 * per block.
 */
package com.example.chainmining;

import com.example.chainmining.block.BlockDetector;
import com.example.chainmining.config.ChainMiningConfig;
import com.example.chainmining.mining.MiningMode;
import com.example.chainmining.network.InventoryCollectPacket;
import com.example.chainmining.network.MiningModePacket;
import com.example.chainmining.network.NetworkHandler;
import com.example.chainmining.network.VeinMiningKeyPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(ChainMining.MODID)
public class ChainMining {
    public static final String MODID = "chainmining";

    /**
     * Client-side copy of the mode. It starts at MODE_3X3, the same default onBlockBreak uses when
     * no mode name is stored for the player.
     */
    private static MiningMode currentMode = MiningMode.MODE_3X3;
    private static KeyMapping veinMineKey;
    private static KeyMapping modeSwitchKey;
    private static KeyMapping inventoryCollectKey;
    /**
     * Last vein-key state sent to the server, so a packet goes out only when the state changes
     * rather than on every key event.
     */
    private static boolean wasVeinMineKeyDown = false;
    /**
     * Client-side toggle that is flipped and sent in onKeyInput; nothing here reads the server's
     * value back.
     */
    private static boolean inventoryCollectEnabled = false;

    private static final TagKey<Block> ORES_TAG = createBlockTag("forge", "ores");
    private static final TagKey<Block> WOOD_LOGS_TAG = createBlockTag("minecraft", "logs");
    private static final TagKey<Block> STONE_TAG = createBlockTag("minecraft", "stone");
    private static final TagKey<Block> DIRT_TAG = createBlockTag("minecraft", "dirt");
    private static final TagKey<Block> SAND_TAG = createBlockTag("minecraft", "sand");
    private static final TagKey<Block> CROPS_TAG = createBlockTag("forge", "crops");
    private static final TagKey<Block> LEAVES_TAG = createBlockTag("minecraft", "leaves");
    private static final TagKey<Block> TINKERS_METALS_TAG = createBlockTag("tconstruct", "metals");
    private static final TagKey<Block> THERMAL_RESOURCES_TAG = createBlockTag("thermal", "resources");
    private static final TagKey<Block> MEKANISM_RESOURCES_TAG = createBlockTag("mekanism", "resources");
    private static final TagKey<Block> BOP_NATURALS_TAG = createBlockTag("biomesoplenty", "natural_blocks");

    public ChainMining() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ChainMiningConfig.SPEC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        MinecraftForge.EVENT_BUS.register(this);
        NetworkHandler.init();

        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                FMLJavaModLoadingContext.get().getModEventBus().addListener(this::registerKeyBindings)
        );
    }

    /**
     * Builds a block-registry tag key from the string "namespace:path".
     */
    private static TagKey<Block> createBlockTag(String namespace, String path) {
        return TagKey.m_203882_(ForgeRegistries.BLOCKS.getRegistryKey(),
                ResourceLocation.m_135820_(namespace + ":" + path));
    }

    private void setup(final FMLCommonSetupEvent event) { }

    /**
     * Creates the three mappings in one shared category and registers them. onKeyInput
     * dereferences these fields, so this must run before the first key event.
     */
    @OnlyIn(Dist.CLIENT)
    private void registerKeyBindings(RegisterKeyMappingsEvent event) {
        // GLFW key code for V
        veinMineKey = new KeyMapping(
                "key.chainmining.veinmine",
                86,
                "key.categories.chainmining"
        );

        // GLFW key code for M
        modeSwitchKey = new KeyMapping(
                "key.chainmining.modeswitch",
                77,
                "key.categories.chainmining"
        );

        // GLFW key code for I
        inventoryCollectKey = new KeyMapping(
                "key.chainmining.inventorycollect",
                73,
                "key.categories.chainmining"
        );

        event.register(veinMineKey);
        event.register(modeSwitchKey);
        event.register(inventoryCollectKey);
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onKeyInput(InputEvent.Key event) {
        // Each key is handled independently, so one event can both switch the mode and toggle
        // collection.
        if (modeSwitchKey.m_90859_()) {
            currentMode = currentMode.next();
            NetworkHandler.sendToServer(new MiningModePacket(currentMode));

            // The local player may be null, for example before a world is joined, so the status
            // message is skipped then.
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                player.m_5661_(Component.m_237110_("message.chainmining.mode_switch", currentMode.getDisplayName()), true);
            }
        }

        // The vein key is polled on every key event. Only the edge is sent: pressing sends true
        // once and releasing sends false once.
        boolean isKeyDown = veinMineKey.m_90857_();
        if (isKeyDown != wasVeinMineKeyDown) {
            wasVeinMineKeyDown = isKeyDown;
            NetworkHandler.sendToServer(new VeinMiningKeyPacket(isKeyDown));
        }

        if (inventoryCollectKey.m_90859_()) {
            // Flips the client flag and sends the new value, so two presses return it to its
            // starting state.
            boolean newState = !inventoryCollectEnabled;
            inventoryCollectEnabled = newState;
            NetworkHandler.sendToServer(new InventoryCollectPacket(newState));

            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                String message = newState ?
                        "message.chainmining.inventory_collect_enabled" :
                        "message.chainmining.inventory_collect_disabled";
                player.m_5661_(Component.m_237115_(message), true);
            }
        }
    }

    /**
     * Server-side state is read from persistent data, not from the client statics above. The extra
     * breaking runs only when the vein flag is set and player.m_6047_() is false. Otherwise the
     * event passes through untouched.
     */
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        Block block = state.m_60734_();

        boolean isVeinMiningActive = player.getPersistentData().m_128471_("veinMiningKeyPressed");
        String savedMode = player.getPersistentData().m_128461_("currentMiningMode");
        // An empty string means no mode has been stored yet. Any other value must be the exact
        // name of a MiningMode constant, or valueOf throws IllegalArgumentException.
        MiningMode serverMode = savedMode.isEmpty() ? MiningMode.MODE_3X3 : MiningMode.valueOf(savedMode);

        if (isVeinMiningActive && !player.m_6047_()) {
            ItemStack tool = player.m_21205_();

            // Both checks must pass, and either one returning false leaves only the single vanilla
            // break.
            if (!checkToolValid(tool, player))
                return;

            if (!isCorrectToolForBlock(tool, block, state))
                return;

            Set<BlockPos> toMine;
            // Vein checks come first, so a block that BlockDetector calls both ore and stonelike
            // is flood-filled rather than pattern-mined. Blocks of neither kind get no extra
            // breaking.
            if (isVeinMineable(block)) {
                toMine = getVeinMineBlocks(level, pos, block, tool);
            } else if (isPatternMineable(block)) {
                toMine = getPatternMineBlocks(level, pos, block, player, tool, serverMode);
            } else {
                return;
            }

            if (!toMine.isEmpty()) {
                limitBlocksByDurability(toMine, tool);
                mineBlocks(level, toMine, player, state);
            }
        }
    }

    private boolean isVeinMineable(Block block) {
        return BlockDetector.isOreBlock(block) || BlockDetector.isWoodBlock(block);
    }

    private boolean isPatternMineable(Block block) {
        return BlockDetector.isStonelike(block) || BlockDetector.isDirtLike(block);
    }

    /**
     * A value of 0 from m_41776_() means no limit, and the set is left unchanged.
     */
    private void limitBlocksByDurability(Set<BlockPos> toMine, ItemStack tool) {
        if (tool.m_41776_() == 0) return;

        int remainingDurability = tool.m_41776_() - tool.m_41773_();
        // Example: m_41776_ 100 and m_41773_ 95 give 5. A 27-position set is cut to the first 5 in
        // HashSet iteration order, which is arbitrary rather than nearest-first.
        if (toMine.size() > remainingDurability) {
            List<BlockPos> blocksList = new ArrayList<>(toMine);
            blocksList = blocksList.subList(0, remainingDurability);
            toMine.clear();
            toMine.addAll(blocksList);
        }
    }

    /**
     * Runs a breadth-first search over the six face neighbours, starting at the broken position
     * itself. Each position is accepted if BlockDetector calls it similar to the target and
     * canMineBlockWithTool passes.
     */
    private Set<BlockPos> getVeinMineBlocks(Level level, BlockPos startPos, Block targetBlock, ItemStack tool) {
        Set<BlockPos> toMine = new HashSet<>();
        Queue<BlockPos> toCheck = new LinkedList<>();
        toCheck.add(startPos);

        while (!toCheck.isEmpty()) {
            BlockPos pos = toCheck.poll();
            // The same position can be queued several times by different neighbours. This check
            // makes each one count only once.
            if (toMine.contains(pos)) continue;

            BlockState state = level.m_8055_(pos);
            if (isSameTypeForVeinMining(state.m_60734_(), targetBlock) && canMineBlockWithTool(level, pos, tool.m_41720_())) {
                toMine.add(pos);

                // The cap only stops new neighbours from being queued. Positions already in the
                // queue are still accepted, so with a cap of 64 the set can exceed 64; mineBlocks
                // applies the cap again when breaking.
                if (toMine.size() < ChainMiningConfig.MAX_BLOCKS_PER_OPERATION.get()) {
                    for (Direction dir : Direction.values()) {
                        BlockPos neighborPos = pos.m_121945_(dir);
                        if (!toMine.contains(neighborPos)) {
                            toCheck.add(neighborPos);
                        }
                    }
                }
            }
        }
        return toMine;
    }

    private boolean isSameTypeForVeinMining(Block block1, Block block2) {
        return BlockDetector.areSimilarBlocks(block1, block2);
    }

    /**
     * Maps the player's server-side mode to a shape. Any mode without a case yields just the start
     * position.
     */
    private Set<BlockPos> getPatternMineBlocks(Level level, BlockPos startPos, Block targetBlock, Player player, ItemStack tool, MiningMode mode) {
        switch (mode) {
            case MODE_3X3:
                return getAreaBlocks(level, startPos, targetBlock, tool.m_41720_());
            case MODE_STAIRCASE_DOWN:
            case MODE_STAIRCASE_UP:
                return getStaircaseBlocks(level, startPos, targetBlock, player, tool.m_41720_(), mode);
            default:
                return Collections.singleton(startPos);
        }
    }

    /**
     * Builds a staircase of stairLength steps, each a column of height blocks. Step s is offset by
     * the facing's x and z step components times s and by s up or down. Example going down with
     * components (1, 0): step 2 covers the start plus (2,-2,0), (2,-1,0) and (2,0,0).
     */
    private Set<BlockPos> getStaircaseBlocks(Level level, BlockPos startPos, Block targetBlock, Player player, Item tool, MiningMode mode) {
        Set<BlockPos> toMine = new HashSet<>();
        Direction facing = player.m_6350_();
        boolean goingDown = mode == MiningMode.MODE_STAIRCASE_DOWN;

        // Up to 16 × 3 = 48 positions, each filtered only by canMineBlockWithTool, not by block
        // similarity.
        int stairLength = 16;
        int height = 3;

        for (int step = 0; step < stairLength; step++) {
            int yOffset = goingDown ? -step : step;
            BlockPos stepBase = startPos.m_7918_(
                    facing.m_122429_() * step,
                    yOffset,
                    facing.m_122431_() * step
            );

            for (int h = 0; h < height; h++) {
                BlockPos pos = stepBase.m_6630_(h);
                if (canMineBlockWithTool(level, pos, tool)) {
                    toMine.add(pos);
                }
            }
        }
        return toMine;
    }

    /**
     * Covers the cube from -1 to +1 on every axis: 27 positions including the start, filtered only
     * by canMineBlockWithTool.
     */
    private Set<BlockPos> getAreaBlocks(Level level, BlockPos startPos, Block targetBlock, Item tool) {
        Set<BlockPos> toMine = new HashSet<>();
        int radius = 1;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = startPos.m_7918_(x, y, z);
                    if (canMineBlockWithTool(level, pos, tool)) {
                        toMine.add(pos);
                    }
                }
            }
        }
        return toMine;
    }

    /**
     * Breaks positions in set iteration order, stopping at the configured cap or when the tool's
     * damage reaches m_41776_().
     */
    private void mineBlocks(Level level, Set<BlockPos> toMine, Player player, BlockState originalState) {
        ItemStack tool = player.m_21205_();
        int maxBlocks = ChainMiningConfig.MAX_BLOCKS_PER_OPERATION.get();
        int mined = 0;

        boolean collectToInventory = player.getPersistentData().m_128471_("inventoryCollectEnabled");

        for (BlockPos pos : toMine) {
            if (mined >= maxBlocks) break;
            BlockState stateToBreak = level.m_8055_(pos);

            // Positions are re-read here rather than trusted from the search, so anything changed
            // since then is skipped. Pattern sets can also hold other blocks, and those are
            // skipped unless they match or are similar to the original block.
            if (level.m_46859_(pos)) continue;
            if (stateToBreak.m_60734_() != originalState.m_60734_() &&
                    !isSameTypeForVeinMining(stateToBreak.m_60734_(), originalState.m_60734_())) continue;

            // The cast assumes the event's level is a ServerLevel.
            List<ItemStack> drops = Block.m_49874_(stateToBreak, (ServerLevel) level, pos, level.m_7702_(pos), player, tool);

            // In collect mode, each drop that m_36054_ does not accept is spawned at the player's
            // position. Otherwise every drop spawns at the block's centre, offset by 0.5 on each
            // axis.
            if (collectToInventory) {
                for (ItemStack drop : drops) {
                    if (!player.m_150109_().m_36054_(drop)) {
                        ItemEntity itemEntity = new ItemEntity(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), drop);
                        level.m_7967_(itemEntity);
                    }
                }
            } else {
                for (ItemStack drop : drops) {
                    ItemEntity itemEntity = new ItemEntity(level,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            drop);
                    level.m_7967_(itemEntity);
                }
            }

            level.m_46953_(pos, false, player);

            // Each broken block adds 1 to m_41773_(). Example: with m_41776_ 10 and m_41773_ 8,
            // two blocks bring it to 10 and the loop returns.
            if (tool.m_41776_() > 0) {
                int damage = 1;
                tool.m_41721_(tool.m_41773_() + damage);

                if (tool.m_41773_() >= tool.m_41776_()) {
                    return;
                }
            }
            mined++;
        }
    }

    private void collectBlockDropsToInventory(Level level, BlockPos pos, Player player, ItemStack tool) {
        BlockState state = level.m_8055_(pos);
        List<ItemStack> drops = Block.m_49874_(state, (ServerLevel) level, pos, level.m_7702_(pos), player, tool);

        for (ItemStack drop : drops) {
            if (!player.m_150109_().m_36054_(drop)) {
                ItemEntity itemEntity = new ItemEntity(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), drop);
                level.m_7967_(itemEntity);
            }
        }
        level.m_46953_(pos, false, player);
    }

    /**
     * An empty stack sends the no_tool action-bar message and cancels the extra breaking.
     */
    private boolean checkToolValid(ItemStack tool, Player player) {
        if (tool.m_41619_()) {
            player.m_5661_(Component.m_237115_("message.chainmining.no_tool"), true);
            return false;
        }
        return true;
    }

    /**
     * Positions that m_46859_ reports true are never mined. Every other check then needs m_41735_
     * to pass, after which any one of the tool-action, vanilla class or ToolActions fallback
     * checks is enough.
     */
    private boolean canMineBlockWithTool(Level level, BlockPos pos, Item tool) {
        BlockState state = level.m_8055_(pos);
        if (level.m_46859_(pos)) return false;

        Block block = state.m_60734_();
        // Checks run against a new stack built from the item alone, not the held stack.
        ItemStack toolStack = new ItemStack(tool);

        if (!toolStack.m_41735_(state)) return false;

        // For a DiggerItem, the block's mapped ToolAction is tried first. Failing that, the
        // instanceof checks below still apply.
        if (tool instanceof DiggerItem) {
            ToolAction action = getToolActionForBlock(block);
            if (action != null && toolStack.canPerformAction(action)) return true;
        }

        if (tool instanceof ShovelItem && BlockDetector.isDirtLike(block)) return true;
        if (tool instanceof PickaxeItem && (BlockDetector.isStonelike(block) || BlockDetector.isOreBlock(block))) return true;
        if (tool instanceof AxeItem && BlockDetector.isWoodBlock(block)) return true;
        if (tool instanceof HoeItem && BlockDetector.isPlantlike(block)) return true;

        return checkModdedToolCompat(toolStack, block);
    }

    /**
     * Uses the same precedence as getToolActionForBlock. Example: a block that is both wood and
     * dirt-like requires AXE_DIG.
     */
    private boolean checkModdedToolCompat(ItemStack tool, Block block) {
        if (BlockDetector.isOreBlock(block) || BlockDetector.isStonelike(block))
            return tool.canPerformAction(ToolActions.PICKAXE_DIG);
        else if (BlockDetector.isWoodBlock(block))
            return tool.canPerformAction(ToolActions.AXE_DIG);
        else if (BlockDetector.isDirtLike(block))
            return tool.canPerformAction(ToolActions.SHOVEL_DIG);
        else if (BlockDetector.isPlantlike(block))
            return tool.canPerformAction(ToolActions.HOE_DIG);

        return false;
    }

    /**
     * Ore and stone win over wood, wood over dirt, and dirt over plants. Null means BlockDetector
     * puts the block in none of these groups.
     */
    private ToolAction getToolActionForBlock(Block block) {
        if (BlockDetector.isOreBlock(block) || BlockDetector.isStonelike(block))
            return ToolActions.PICKAXE_DIG;
        else if (BlockDetector.isWoodBlock(block))
            return ToolActions.AXE_DIG;
        else if (BlockDetector.isDirtLike(block))
            return ToolActions.SHOVEL_DIG;
        else if (BlockDetector.isPlantlike(block))
            return ToolActions.HOE_DIG;

        return null;
    }

    /**
     * Checks the actual held stack, unlike canMineBlockWithTool. An empty stack, or one for which
     * m_41735_ fails, is rejected outright.
     */
    private boolean isCorrectToolForBlock(ItemStack tool, Block block, BlockState state) {
        if (tool.m_41619_())
            return false;

        if (!tool.m_41735_(state))
            return false;

        Item item = tool.m_41720_();
        ToolAction action = getToolActionForBlock(block);
        if (action != null && tool.canPerformAction(action))
            return true;

        // When the action check fails, the tool's vanilla class can still qualify it. For example,
        // any PickaxeItem passes for a stonelike block even if it cannot perform PICKAXE_DIG.
        if (BlockDetector.isWoodBlock(block))
            return item instanceof AxeItem || tool.canPerformAction(ToolActions.AXE_DIG);
        else if (BlockDetector.isDirtLike(block))
            return item instanceof ShovelItem || tool.canPerformAction(ToolActions.SHOVEL_DIG);
        else if (BlockDetector.isStonelike(block) || BlockDetector.isOreBlock(block))
            return item instanceof PickaxeItem || tool.canPerformAction(ToolActions.PICKAXE_DIG);
        else if (BlockDetector.isPlantlike(block))
            return item instanceof HoeItem || tool.canPerformAction(ToolActions.HOE_DIG);

        return false;
    }
}
