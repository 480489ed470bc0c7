// 示例：代替 Forge 做宿主的部分（加载模组、连接玩家、按键、挖方块），挖哪些方块、掉落与耐久都由模组自己的代码决定

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import com.example.chainmining.ChainMining;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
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
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs a scripted session of the mod: loads it, builds a small world, connects one player with a
 * tool, then performs each step and prints what changed in the world, the inventory and the tool.
 */
public class ChainMiningExample {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final ServerLevel LEVEL = new ServerLevel();
    private static final ServerPlayer PLAYER = new ServerPlayer(LEVEL);
    /**
     * Every position placed by fill() with its block, in insertion order, so step() can list which
     * placed blocks have since disappeared; a later fill over the same position replaces the value
     * but keeps the original order, e.g. (10, 67, 0) ends up as STRIPPED_OAK_LOG.
     */
    private static final Map<BlockPos, Block> STANDING = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        // 1. 像 Forge 那样加载模组
        ModLoader.load(ChainMining.class);
        // The printed flag is true only if loading the mod registered a COMMON config with the
        // loading context.
        System.out.println("Loaded @Mod(\"" + ChainMining.MODID + "\"), COMMON config registered: "
                + ModLoadingContext.get().configs.containsKey(ModConfig.Type.COMMON));
        for (KeyMapping key : MC.keyMappings) {
            System.out.println("  key " + key.name + " = " + key.key + " (" + key.category + ")");
        }

        // 2. 一个小世界：石头里有一片泥土、一条铁矿脉（带深板岩铁矿，旁边有煤矿），地面上有一棵树干
        fill(Blocks.STONE, -6, 44, -22, 14, 64, 4);
        fill(Blocks.DIRT, -1, 60, -7, 1, 61, -6);
        fill(Blocks.IRON_ORE, 6, 62, 0, 6, 63, 1);
        fill(Blocks.DEEPSLATE_IRON_ORE, 6, 61, 0, 7, 61, 0);
        fill(Blocks.COAL_ORE, 5, 62, 0, 5, 62, 0);
        fill(Blocks.OAK_LOG, 10, 65, 0, 10, 70, 0);
        fill(Blocks.STRIPPED_OAK_LOG, 10, 67, 0, 10, 67, 0);
        // step() reads the client player's message field and SimpleChannel uses the Minecraft
        // connection as the packet sender, so the player is connected before any step runs.
        MC.connect(PLAYER);
        PLAYER.x = 0.5;
        PLAYER.y = 65;
        PLAYER.z = 0.5;
        // breakBlock only drops items when the held tool is correct for the block, so the pickaxe
        // decides what the first steps drop.
        PLAYER.mainHand = new ItemStack(Items.IRON_PICKAXE);

        // 3. 像玩家那样玩
        step("Hold V, break the iron ore at (6, 62, 0)", () -> {
            // Key 86 is sent down but never released, unlike press(), so it stays held for every
            // later step.
            MC.key(86, true);
            PLAYER.breakBlock(new BlockPos(6, 62, 0));
        });
        step("Press M, break the stone at (0, 64, -2) facing north", () -> {
            press(77);
            PLAYER.breakBlock(new BlockPos(0, 64, -2));
        });
        step("Press I, break the stone at (3, 64, -2)", () -> {
            press(73);
            PLAYER.breakBlock(new BlockPos(3, 64, -2));
        });
        step("Take an iron axe, break the oak log at (10, 65, 0)", () -> {
            // A fresh stack, so the damage printed after this step starts from zero.
            PLAYER.mainHand = new ItemStack(Items.IRON_AXE);
            PLAYER.breakBlock(new BlockPos(10, 65, 0));
        });
    }

    /**
     * Fills an inclusive box on all three axes, e.g. (6, 62, 0) to (6, 63, 1) places 1 x 2 x 2 = 4
     * blocks; if any start exceeds its end nothing is placed.
     */
    private static void fill(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    LEVEL.setBlock(pos, block.m_49966_());
                    STANDING.put(pos, block);
                }
    }

    /**
     * A down event followed at once by an up event, one full key press.
     */
    private static void press(int key) {
        MC.key(key, true);
        MC.key(key, false);
    }

    // 4. 每一步之后打印玩家看到的：消息、挖掉的方块、掉落物和工具的耐久
    private static void step(String title, Runnable play) {
        // Drops made during the step are appended to the entity list, so the entries from this
        // index onward are the step's new entities.
        int entitiesBefore = LEVEL.entities.size();
        // Cleared first so a message left over from an earlier step is not printed again.
        MC.f_91074_.message = null;
        play.run();

        List<Block> gone = new ArrayList<>();
        // && short-circuits, so gone.add runs only for positions the level now reports empty; it
        // returns true, so exactly those entries leave STANDING and are not counted again in later
        // steps.
        STANDING.entrySet().removeIf(entry -> LEVEL.m_46859_(entry.getKey()) && gone.add(entry.getValue()));
        // The cast assumes every entity added during the step is an ItemEntity.
        List<ItemStack> dropped = LEVEL.entities.subList(entitiesBefore, LEVEL.entities.size()).stream()
                .map(entity -> ((ItemEntity) entity).stack).toList();
        // Empty slots are null, so they are filtered out before printing.
        List<ItemStack> inventory = Arrays.stream(PLAYER.m_150109_().items).filter(Objects::nonNull).toList();
        ItemStack tool = PLAYER.m_21205_();

        System.out.println();
        System.out.println("== " + title);
        System.out.println("  message: " + (MC.f_91074_.message == null ? "-" : MC.f_91074_.message.getString()));
        System.out.println("  blocks gone: " + gone.size() + " " + count(gone.stream().map(block -> String.valueOf(ForgeRegistries.BLOCKS.getKey(block))).toList()));
        System.out.println("  drops lying in the world: " + count(dropped.stream().map(s -> s.m_41720_().toString()).toList()));
        System.out.println("  inventory: " + inventory);
        System.out.println("  " + tool.m_41720_() + " damage: " + tool.m_41773_() + "/" + tool.m_41776_());
    }

    /**
     * Counts each name in order of first appearance, e.g. [stone, stone, dirt] gives {stone=2,
     * dirt=1}.
     */
    private static Map<String, Long> count(List<String> names) {
        return names.stream().collect(Collectors.groupingBy(name -> name, LinkedHashMap::new, Collectors.counting()));
    }
}
