// Stand-in for Fabric API's ClientPlayNetworking: refuses a payload type that was not registered,
// passes the payload through its codec and hands it to the server's receiver with the client's player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    public static void send(class_8710 payload) {
        deliver(payload.method_56479(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void deliver(class_8710.class_9154<T> type, class_8710 payload) {
        class_9139<class_9129, T> codec = PayloadTypeRegistry.playC2S().codec(type);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + type.id() + " is not registered");
        }
        class_9129 buf = new class_9129();
        codec.encode(buf, (T) payload);
        T received = codec.decode(buf);
        ServerPlayNetworking.PlayPayloadHandler<T> receiver = ServerPlayNetworking.receiver(type);
        if (receiver != null) {
            class_310 client = class_310.method_1551();
            receiver.receive(received, new ServerPlayNetworking.Context(client.field_1724, client.server));
        }
    }
}
