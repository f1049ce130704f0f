/*
 * Checks what loading the mod registers. It covers 16 items under MOD_ID with their registry paths
 * and stack sizes, and their placement in two creative tabs in a fixed order. It also covers the
 * sound event, five key bindings in order, and fourteen client-to-server payloads, each with a
 * codec and a server receiver.
 */
package altatec;

import static altatec.LightRapierNetheriteRod.*;
import static java.util.Map.entry;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import altatec.network.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8710;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest extends GameTest {
    @Test
    void loadingRegistersItemsTabsSoundKeysAndPayloads() {
        // Each entry maps the registry path to the item constant expected at MOD_ID:path.
        Map<String, class_1792> items = Map.ofEntries(entry("altatec", LIGHT_RAPIER_ITEM),
                entry("netherite_rod_6nosqndp", NETHERITE_ROD_ITEM), entry("light_core_6nosqndp", LIGHT_CORE_ITEM),
                entry("light_upgrade_template_6nosqndp", LIGHT_UPGRADE_TEMPLATE_ITEM),
                entry("frostbitten_core_6nosqndp", FROSTBITTEN_CORE_ITEM), entry("thin_ice_star_6nosqndp", THIN_ICE_STAR_ITEM),
                entry("hail_star_6nosqndp", HAIL_STAR_ITEM), entry("air_spear_6nosqndp", AIR_SPEAR_ITEM),
                entry("wind_rune_6nosqndp", WIND_RUNE_ITEM), entry("greater_wind_rune_6nosqndp", GREATER_WIND_RUNE_ITEM),
                entry("frost_staff_6nosqndp", FROST_STAFF_ITEM), entry("frost_ice_sword_6nosqndp", FROST_ICE_SWORD_ITEM),
                entry("eclipse_odachi_6nosqndp", ECLIPSE_ODACHI_ITEM), entry("eclipse_essence_6nosqndp", ECLIPSE_ESSENCE_ITEM),
                entry("solar_essence_6nosqndp", SOLAR_ESSENCE_ITEM), entry("lunar_essence_6nosqndp", LUNAR_ESSENCE_ITEM));
        items.forEach((path, item) -> {
            assertNotNull(item, path);
            // The registry lookup must return the same instance as the constant, and the item's
            // own key must carry the same path.
            assertSame(item, class_7923.field_41178.get(class_2960.method_60655(MOD_ID, path)), path);
            assertEquals(path, item.getRegistryKey().value().path());
            // Only the netherite rod and the upgrade template stack to 64. Every other item stacks
            // to 1.
            assertEquals(item == NETHERITE_ROD_ITEM || item == LIGHT_UPGRADE_TEMPLATE_ITEM ? 64 : 1, item.getMaxCount(), path);
        });

        // The tab contents are compared as lists, so order matters: the five weapons in one tab
        // and the eleven materials in the other.
        assertEquals(List.of(LIGHT_RAPIER_ITEM, AIR_SPEAR_ITEM, FROST_STAFF_ITEM, FROST_ICE_SWORD_ITEM, ECLIPSE_ODACHI_ITEM),
                ItemGroupEvents.entriesOf(class_7706.field_40202));
        assertEquals(List.of(NETHERITE_ROD_ITEM, LIGHT_CORE_ITEM, LIGHT_UPGRADE_TEMPLATE_ITEM, FROSTBITTEN_CORE_ITEM,
                THIN_ICE_STAR_ITEM, HAIL_STAR_ITEM, WIND_RUNE_ITEM, GREATER_WIND_RUNE_ITEM, ECLIPSE_ESSENCE_ITEM,
                SOLAR_ESSENCE_ITEM, LUNAR_ESSENCE_ITEM), ItemGroupEvents.entriesOf(class_7706.field_41062));

        assertSame(MOVES_AND_ITEMS_SFX, class_7923.field_41172.get(class_2960.method_60655(MOD_ID, "moves_and_items_sfx")));

        // The registered keys must appear in the order Z, X, R, C, G.
        assertEquals(List.of(GLFW.GLFW_KEY_Z, GLFW.GLFW_KEY_X, GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_G),
                class_304.registered().stream().map(class_304::getCode).toList());

        List<class_8710.class_9154<?>> payloads = List.of(JabAttackPayload.ID, SlashAttackPayload.ID, ToggleBeamModePayload.ID,
                ToggleHailModePayload.ID, ToggleThinIceModePayload.ID, ToggleEclipseEssencePayload.ID, AerialLiftPayload.ID,
                AirSpearThrustPayload.ID, AirSpearTornadoPayload.ID, AirSpearSlashPayload.ID, FrostStaffPillarPayload.ID,
                FrostStaffIceSwordPayload.ID, EclipseOdachiSolarRushPayload.ID, EclipseOdachiMoonThrowPayload.ID);
        // Each payload needs both a registered codec and a server receiver. One without the other
        // fails the test.
        for (class_8710.class_9154<?> id : payloads) {
            assertNotNull(PayloadTypeRegistry.playC2S().codec(id), id.toString());
            assertNotNull(ServerPlayNetworking.receiver(id), id.toString());
        }
    }
}
