// Forge 的替身（stand-in），不是 Forge 本身：像 Forge 那样加载模组
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ModLoader {
    private static final Map<String, Object> MODS = new HashMap<>();

    // 宿主：读出 @Mod 的 id，构造模组，加载它的语言文件，再在模组总线上发出 FMLCommonSetupEvent
    // 与（客户端上的）RegisterKeyMappingsEvent；游戏只加载一次，再次调用返回同一个模组
    public static Object load(Class<?> modClass) throws ReflectiveOperationException {
        String id = modClass.getAnnotation(Mod.class).value();
        if (MODS.containsKey(id)) return MODS.get(id);

        Object mod = modClass.getConstructor().newInstance();
        MODS.put(id, mod);
        Component.loadLanguage(modClass.getResourceAsStream("/assets/" + id + "/lang/en_us.json"));

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Posted on the calling thread here, whereas Forge dispatches common setup to mods on
        // parallel worker threads.
        modBus.post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) modBus.post(new RegisterKeyMappingsEvent());
        return mod;
    }
}
