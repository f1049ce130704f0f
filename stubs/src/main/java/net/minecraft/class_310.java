// Stand-in for Minecraft's MinecraftClient (intermediary class_310). The client's player and world
// are the integrated server's.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_3222 field_1724;
    public class_3218 field_1687;
    /** Host side: the integrated server. */
    public MinecraftServer server;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Host side: one game tick, the client's end of tick and then the integrated server's tick. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        server.tick();
    }
}
