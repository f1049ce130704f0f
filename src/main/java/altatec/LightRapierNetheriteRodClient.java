/*
 * Registers five client key bindings and, at the end of every client tick, turns key presses into
 * payloads sent to the server. Which payload goes out depends on what the player holds. The
 * main-hand item picks the ability a key stands for, and several keys also need a specific offhand
 * item, or a bound Light Core, before anything is sent. The bindings are stored in static fields
 * in onInitializeClient, and the tick callback registered right after them is what reads them, so
 * the callback never sees them unset. All keys are checked in a fixed order within one callback,
 * and the player-null return inside any check ends that callback for the rest of the tick.
 */
package altatec;

import altatec.network.AerialLiftPayload;
import altatec.network.AirSpearSlashPayload;
import altatec.network.AirSpearThrustPayload;
import altatec.network.AirSpearTornadoPayload;
import altatec.network.EclipseOdachiMoonThrowPayload;
import altatec.network.EclipseOdachiSolarRushPayload;
import altatec.network.FrostStaffIceSwordPayload;
import altatec.network.FrostStaffPillarPayload;
import altatec.network.JabAttackPayload;
import altatec.network.SlashAttackPayload;
import altatec.network.ToggleBeamModePayload;
import altatec.network.ToggleEclipseEssencePayload;
import altatec.network.ToggleHailModePayload;
import altatec.network.ToggleThinIceModePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class LightRapierNetheriteRodClient implements ClientModInitializer {

    // Keybindings
    private static class_304 JAB_KEY;
    /**
     * Like JAB_KEY, these stay null until onInitializeClient assigns them; the tick callback
     * registered there is their only reader.
     */
    private static class_304 SLASH_KEY;
    private static class_304 TOGGLE_BEAM_KEY;
    private static class_304 AERIAL_KEY;
    private static class_304 ECLIPSE_ESSENCE_KEY;

    /**
     * The bindings must be registered before the tick callback is added, because the callback
     * reads every binding field without a null check.
     */
    @Override
    public void onInitializeClient() {
        // Register keybindings on the client
        JAB_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.altatec.jab",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Z,
                "category.altatec.controls"));

        // Default keys are Z for jab, X for slash, R for toggle beam, C for aerial and G for
        // eclipse essence; every binding shares one category string.
        SLASH_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.altatec.slash",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_X,
                "category.altatec.controls"));

        TOGGLE_BEAM_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.altatec.toggle_beam",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "category.altatec.controls"));

        AERIAL_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.altatec.aerial",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                "category.altatec.controls"));

        ECLIPSE_ESSENCE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.altatec.eclipse_essence",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "category.altatec.controls"));

        // Check keys each end-of-tick and send payloads to server when pressed
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each key is tested with a single if, so at most one payload per key goes out per
            // tick, but different keys pressed in the same tick each send their own.
            if (JAB_KEY.method_1436()) {
                class_310 mc = class_310.method_1551();
                // This return leaves the whole callback, not just this block, so without a player
                // no later key is checked this tick.
                if (mc.field_1724 == null) return;
                
                // The else-if chain sends the first matching move; one main-hand stack can match
                // only one of the four items, and with none of them held the press sends nothing.
                if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.LIGHT_RAPIER_ITEM)) {
                    ClientPlayNetworking.send(JabAttackPayload.INSTANCE);
                } else if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.AIR_SPEAR_ITEM)) {
                    ClientPlayNetworking.send(AirSpearThrustPayload.INSTANCE);
                } else if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.FROST_STAFF_ITEM)) {
                    ClientPlayNetworking.send(FrostStaffPillarPayload.INSTANCE);
                } else if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.ECLIPSE_ODACHI_ITEM)) {
                    ClientPlayNetworking.send(EclipseOdachiSolarRushPayload.INSTANCE);
                }
            }
            
            // Slash maps the same four main-hand items to their second moves: rapier slash, spear
            // tornado, staff ice sword and odachi moon throw.
            if (SLASH_KEY.method_1436()) {
                class_310 mc = class_310.method_1551();
                if (mc.field_1724 == null) return;
                
                if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.LIGHT_RAPIER_ITEM)) {
                    ClientPlayNetworking.send(SlashAttackPayload.INSTANCE);
                } else if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.AIR_SPEAR_ITEM)) {
                    ClientPlayNetworking.send(AirSpearTornadoPayload.INSTANCE);
                } else if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.FROST_STAFF_ITEM)) {
                    ClientPlayNetworking.send(FrostStaffIceSwordPayload.INSTANCE);
                } else if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.ECLIPSE_ODACHI_ITEM)) {
                    ClientPlayNetworking.send(EclipseOdachiMoonThrowPayload.INSTANCE);
                }
            }

            // Only the rapier and the staff have a toggle, so a spear or odachi in the main hand
            // makes this key do nothing; hail is tested before thin ice, but the offhand holds one
            // stack, so at most one of them matches.
            if (TOGGLE_BEAM_KEY.method_1436()) {
                class_310 mc = class_310.method_1551();
                if (mc.field_1724 == null) return;
                
                // Light Rapier: Toggle Beam Mode (requires Light Core equipped and bound)
                if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.LIGHT_RAPIER_ITEM)
                        && mc.field_1724.method_6079().method_31574(LightRapierNetheriteRod.LIGHT_CORE_ITEM)
                        && LightRapierNetheriteRod.isCoreBound(mc.field_1724.method_5667())) {
                    ClientPlayNetworking.send(ToggleBeamModePayload.INSTANCE);
                }
                // Frost Staff: Toggle Hail Mode (requires Hail Star equipped as offhand item)
                else if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.FROST_STAFF_ITEM)
                        && mc.field_1724.method_6079().method_31574(LightRapierNetheriteRod.HAIL_STAR_ITEM)) {
                    ClientPlayNetworking.send(ToggleHailModePayload.INSTANCE);
                }
                // Frost Staff: Toggle Thin Ice Mode (requires Thin-Ice Star equipped as offhand item)
                else if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.FROST_STAFF_ITEM)
                        && mc.field_1724.method_6079().method_31574(LightRapierNetheriteRod.THIN_ICE_STAR_ITEM)) {
                    ClientPlayNetworking.send(ToggleThinIceModePayload.INSTANCE);
                }
            }

            // The rapier branch is guarded by the same core checks as the beam toggle and starts
            // its glide locally, with the player id and the client world's tick, before the server
            // hears of it; a spear with a Greater Wind Rune sends a wind slash instead.
            if (AERIAL_KEY.method_1436()) {
                class_310 mc = class_310.method_1551();
                if (mc.field_1724 == null) return;
                
                // Light Rapier: Aerial Glide (requires Light Core equipped and bound)
                if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.LIGHT_RAPIER_ITEM)
                        && mc.field_1724.method_6079().method_31574(LightRapierNetheriteRod.LIGHT_CORE_ITEM)
                        && LightRapierNetheriteRod.isCoreBound(mc.field_1724.method_5667())) {
                    // Start the client-side glide
                    LightRapierNetheriteRod.startAerialGlideClient(mc.field_1724.method_5667(), mc.field_1687.method_8510());
                    // Then notify the server
                    ClientPlayNetworking.send(AerialLiftPayload.INSTANCE);
                }
                // Air Spear: Wind Slash (requires Greater Wind Rune equipped as offhand item)
                else if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.AIR_SPEAR_ITEM)
                        && mc.field_1724.method_6079().method_31574(LightRapierNetheriteRod.GREATER_WIND_RUNE_ITEM)) {
                    ClientPlayNetworking.send(AirSpearSlashPayload.INSTANCE);
                }
            }

            // Toggling essence needs the odachi in the main hand and the essence in the offhand,
            // with no binding check like the Light Core's.
            if (ECLIPSE_ESSENCE_KEY.method_1436()) {
                class_310 mc = class_310.method_1551();
                if (mc.field_1724 == null) return;
                
                if (mc.field_1724.method_6047().method_31574(LightRapierNetheriteRod.ECLIPSE_ODACHI_ITEM)
                        && mc.field_1724.method_6079().method_31574(LightRapierNetheriteRod.ECLIPSE_ESSENCE_ITEM)) {
                    ClientPlayNetworking.send(ToggleEclipseEssencePayload.INSTANCE);
                }
            }
        });
    }
}
