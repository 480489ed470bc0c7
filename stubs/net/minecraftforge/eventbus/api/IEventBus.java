// Forge 的替身（stand-in），不是 Forge 本身：事件总线
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    // 对象里每个 @SubscribeEvent 方法监听其参数类型的事件
    void register(Object target);

    <T> void addListener(Consumer<T> listener);

    // 宿主：发出事件
    void post(Object event);
}
