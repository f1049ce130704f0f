/*
 * Registers the mod's sound and items, places them in two creative tabs, and wires
 * client-to-server payloads to weapon abilities; all per-player state lives in static maps keyed
 * by player UUID. Each payload handler runs on the server thread, checks that the player is alive
 * and holds the right items, asks a canUse/canToggle method, and then calls an ability or a
 * toggle. Abilities and handlers call the matching trigger methods, which record the current world
 * tick that later canUse checks compare against. An end-of-tick loop over every player drives the
 * timed state: beam firing, glide landing, tornado ticks, the ice sword's lifetime and the expiry
 * of the star and essence modes. An attack callback adds the ice sword's on-hit effect and the
 * rapier's landing-charge strike.
 */
package altatec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import altatec.ability.AirSpearSlashAbility;
import altatec.ability.AirSpearThrustAbility;
import altatec.ability.AirSpearTornadoAbility;
import altatec.ability.EclipseOdachiMoonThrowAbility;
import altatec.ability.EclipseOdachiSolarRushAbility;
import altatec.ability.FrostStaffHailBlastAbility;
import altatec.ability.FrostStaffHailPillarAbility;
import altatec.ability.FrostStaffPillarAbility;
import altatec.ability.FrostStaffThinIceFieldAbility;
import altatec.ability.FrostStaffThinIceSlamAbility;
import altatec.ability.RapierAerialAbility;
import altatec.ability.RapierBeamAbility;
import altatec.ability.RapierJabAbility;
import altatec.ability.RapierSlashAbility;
import altatec.item.AirSpearItem;
import altatec.item.EclipseEssenceItem;
import altatec.item.EclipseOdachiItem;
import altatec.item.FrostIceSwordItem;
import altatec.item.FrostStaffItem;
import altatec.item.FrostbittenCoreItem;
import altatec.item.GreaterWindRuneItem;
import altatec.item.HailStarItem;
import altatec.item.LightCoreItem;
import altatec.item.LightRapierItem;
import altatec.item.LightUpgradeTemplateItem;
import altatec.item.LunarEssenceItem;
import altatec.item.NetheriteRodItem;
import altatec.item.SolarEssenceItem;
import altatec.item.ThinIceStarItem;
import altatec.item.WindRuneItem;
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

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static state, so every value is shared across all players and worlds on the server
 * and lives as long as the loaded class.
 */
public class LightRapierNetheriteRod implements ModInitializer {
	/**
	 * Namespace for every identifier this class registers; the logger is named after it too.
	 */
	public static final String MOD_ID = "light-rapier-netherite-rod-6nosqndp";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Registered item instances, assigned in onInitialize; they stay null until it runs, so every
	 * isOf check on them assumes initialization has happened.
	 */
	public static class_1792 LIGHT_RAPIER_ITEM;
	public static class_1792 NETHERITE_ROD_ITEM;
	public static class_1792 LIGHT_CORE_ITEM;
	public static class_1792 LIGHT_UPGRADE_TEMPLATE_ITEM;
	public static class_1792 FROSTBITTEN_CORE_ITEM;
	public static class_1792 THIN_ICE_STAR_ITEM;
	public static class_1792 HAIL_STAR_ITEM;
	public static class_1792 AIR_SPEAR_ITEM;
	public static class_1792 WIND_RUNE_ITEM;
	public static class_1792 GREATER_WIND_RUNE_ITEM;
	public static class_1792 FROST_STAFF_ITEM;
	public static class_1792 FROST_ICE_SWORD_ITEM;
	public static class_1792 ECLIPSE_ODACHI_ITEM;
	public static class_1792 ECLIPSE_ESSENCE_ITEM;
	public static class_1792 SOLAR_ESSENCE_ITEM;
	public static class_1792 LUNAR_ESSENCE_ITEM;
	/**
	 * Custom sound event, registered first in onInitialize and played when the ice sword is
	 * summoned.
	 */
	public static class_3414 MOVES_AND_ITEMS_SFX;
	/**
	 * Each cooldown map stores the world tick of a player's last use, not a remaining time; the
	 * paired constant is the number of ticks that must pass before the next use.
	 */
	private static final Map<UUID, Long> JAB_COOLDOWNS = new HashMap<>();
	public static final int JAB_COOLDOWN_TICKS = 200;
	private static final Map<UUID, Long> SLASH_COOLDOWNS = new HashMap<>();
	public static final int SLASH_COOLDOWN_TICKS = 220;
	/**
	 * Whether the player has bound a light core; an absent entry counts as unbound.
	 */
	private static final Map<UUID, Boolean> CORE_BOUND = new HashMap<>();
	/**
	 * Beam mode flag; the tick loop fires a beam only while it is on and BEAM_READY is also true.
	 */
	private static final Map<UUID, Boolean> BEAM_MODE = new HashMap<>();
	private static final Map<UUID, Long> BEAM_COOLDOWNS = new HashMap<>();
	/**
	 * Five ticks between beam shots, far shorter than the other ability cooldowns.
	 */
	public static final int BEAM_COOLDOWN_TICKS = 5;
	private static final Map<UUID, Long> AERIAL_COOLDOWNS = new HashMap<>();
	public static final int AERIAL_COOLDOWN_TICKS = 240;
	/**
	 * Tick at which the current aerial glide ends; isAerialGliding compares it against the current
	 * tick.
	 */
	private static final Map<UUID, Long> AERIAL_GLIDE_END = new HashMap<>();
	/**
	 * Ground state seen on the previous aerial tick, used to spot the air-to-ground transition.
	 */
	private static final Map<UUID, Boolean> AERIAL_WAS_ON_GROUND = new HashMap<>();
	/**
	 * Tick after which an armed landing charge lapses.
	 */
	private static final Map<UUID, Long> AERIAL_LANDING_CHARGE = new HashMap<>();
	/**
	 * Whether a landing charge is armed and can be spent by the next entity attack.
	 */
	private static final Map<UUID, Boolean> AERIAL_LANDING_READY = new HashMap<>();
	private static final Map<UUID, Boolean> BEAM_READY = new HashMap<>();
	private static final Map<UUID, Long> AIR_SPEAR_THRUST_COOLDOWNS = new HashMap<>();
	public static final int AIR_SPEAR_THRUST_COOLDOWN_TICKS = 240;
	private static final Map<UUID, Long> AIR_SPEAR_TORNADO_COOLDOWNS = new HashMap<>();
	public static final int AIR_SPEAR_TORNADO_COOLDOWN_TICKS = 280;
	private static final Map<UUID, Long> AIR_SPEAR_SLASH_COOLDOWNS = new HashMap<>();
	public static final int AIR_SPEAR_SLASH_COOLDOWN_TICKS = 190;
	private static final Map<UUID, Long> FROST_STAFF_PILLAR_COOLDOWNS = new HashMap<>();
	public static final int FROST_STAFF_PILLAR_COOLDOWN_TICKS = 200;
	private static final Map<UUID, Long> FROST_STAFF_HAIL_BLAST_COOLDOWNS = new HashMap<>();
	public static final int FROST_STAFF_HAIL_BLAST_COOLDOWN_TICKS = 290;
	private static final Map<UUID, Long> FROST_STAFF_THIN_ICE_SLAM_COOLDOWNS = new HashMap<>();
	public static final int FROST_STAFF_THIN_ICE_SLAM_COOLDOWN_TICKS = 360;
	private static final Map<UUID, Long> FROST_STAFF_THIN_ICE_FIELD_COOLDOWNS = new HashMap<>();
	public static final int FROST_STAFF_THIN_ICE_FIELD_COOLDOWN_TICKS = 300;
	private static final Map<UUID, Long> FROST_STAFF_ICE_SWORD_COOLDOWNS = new HashMap<>();
	public static final int FROST_STAFF_ICE_SWORD_COOLDOWN_TICKS = 320;
	private static final Map<UUID, Long> ECLIPSE_ODACHI_RUSH_COOLDOWNS = new HashMap<>();
	public static final int ECLIPSE_ODACHI_RUSH_COOLDOWN_TICKS = 220;
	private static final Map<UUID, Long> ECLIPSE_ODACHI_MOON_COOLDOWNS = new HashMap<>();
	public static final int ECLIPSE_ODACHI_MOON_COOLDOWN_TICKS = 280;
	/**
	 * Hail and thin-ice modes each keep an on flag, an end tick while active and a recharge-end
	 * tick after they turn off.
	 */
	private static final Map<UUID, Boolean> HAIL_MODE = new HashMap<>();
	private static final Map<UUID, Boolean> THIN_ICE_MODE = new HashMap<>();
	private static final Map<UUID, Long> HAIL_MODE_ENDS = new HashMap<>();
	private static final Map<UUID, Long> THIN_ICE_MODE_ENDS = new HashMap<>();
	private static final Map<UUID, Long> HAIL_MODE_RECHARGE_ENDS = new HashMap<>();
	private static final Map<UUID, Long> THIN_ICE_MODE_RECHARGE_ENDS = new HashMap<>();
	/**
	 * 20 * 60 = 1200 ticks for each active and each recharge period.
	 */
	private static final int STAR_MODE_ACTIVE_TICKS = 20 * 60;
	private static final int STAR_MODE_RECHARGE_TICKS = 20 * 60;
	/**
	 * Same flag, end tick and recharge layout as the star modes.
	 */
	private static final Map<UUID, Boolean> ECLIPSE_ESSENCE_MODE = new HashMap<>();
	private static final Map<UUID, Long> ECLIPSE_ESSENCE_ENDS = new HashMap<>();
	private static final Map<UUID, Long> ECLIPSE_ESSENCE_RECHARGE_ENDS = new HashMap<>();
	private static final int ECLIPSE_ESSENCE_ACTIVE_TICKS = 20 * 60;
	private static final int ECLIPSE_ESSENCE_RECHARGE_TICKS = 20 * 60;
	/**
	 * Tick at which the summoned ice sword expires.
	 */
	private static final Map<UUID, Long> FROST_STAFF_ICE_SWORD_ENDS = new HashMap<>();
	/**
	 * Copy of the staff stack held when the ice sword was cast, given back when the sword ends.
	 */
	private static final Map<UUID, class_1799> FROST_STAFF_ICE_SWORD_STORED = new HashMap<>();
	/** The hotbar slot the staff was cast from, which the sword holds while it lasts. */
	private static final Map<UUID, Integer> FROST_STAFF_ICE_SWORD_SLOTS = new HashMap<>();
	/**
	 * Tornado origin and end tick per player, set by startTornado and read by the server tick
	 * loop.
	 */
	private static final Map<UUID, class_243> ACTIVE_TORNADO_ORIGINS = new HashMap<>();
	private static final Map<UUID, Long> ACTIVE_TORNADO_ENDS = new HashMap<>();

	/**
	 * Unknown players read as unbound because of the false default.
	 */
	public static boolean isCoreBound(UUID uuid) {
		return CORE_BOUND.getOrDefault(uuid, false);
	}

	public static boolean isBeamMode(UUID uuid) {
		return BEAM_MODE.getOrDefault(uuid, false);
	}

	public static void setCoreBound(UUID uuid, boolean bound) {
		CORE_BOUND.put(uuid, bound);
	}

	/**
	 * Binding resets the rapier's derived state: beam off and not ready, and any armed landing
	 * charge dropped, so a fresh bind never starts with a shot or a charge pending.
	 */
	public static void bindLightCore(class_3222 player) {
		setCoreBound(player.method_5667(), true);
		BEAM_MODE.put(player.method_5667(), false);
		BEAM_READY.put(player.method_5667(), false);
		AERIAL_LANDING_READY.put(player.method_5667(), false);
		AERIAL_LANDING_CHARGE.remove(player.method_5667());
	}

	/**
	 * Flips beam mode and sets BEAM_READY to true in either direction, so turning the mode on
	 * allows the next tick-loop shot and turning it off leaves the flag set.
	 */
	public static void toggleBeamMode(class_3222 player) {
		if (player == null) {
			return;
		}
		UUID uuid = player.method_5667();
		boolean newMode = !BEAM_MODE.getOrDefault(uuid, false);
		BEAM_MODE.put(uuid, newMode);
		BEAM_READY.put(uuid, true);
	}

	public static boolean isBeamReady(UUID uuid) {
		return BEAM_READY.getOrDefault(uuid, false);
	}

	public static void setBeamReady(UUID uuid, boolean ready) {
		BEAM_READY.put(uuid, ready);
	}

	/**
	 * Passes when there is no recorded use or when enough ticks have elapsed; for example, with
	 * last use at 1000, tick 1239 gives 239 < 240 and fails, while tick 1240 passes.
	 */
	public static boolean canUseAerial(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = AERIAL_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= AERIAL_COOLDOWN_TICKS;
	}

	/**
	 * Records the use tick for the server-side check and also puts the rapier item on the player's
	 * item cooldown for the same number of ticks.
	 */
	public static void triggerAerialCooldown(class_3222 player) {
		AERIAL_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		// The jab, slash, aerial and beam cooldowns all place this same rapier item on item
		// cooldown, so the visible cooldown shows whichever ran last while each map gates its own
		// ability.
		player.method_7357().method_7906(class_7923.field_41178.method_10221(LIGHT_RAPIER_ITEM), AERIAL_COOLDOWN_TICKS);
	}

	public static boolean canUseAirSpearThrust(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = AIR_SPEAR_THRUST_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= AIR_SPEAR_THRUST_COOLDOWN_TICKS;
	}

	/**
	 * The thrust, tornado and slash triggers all set an item cooldown on the air spear; the
	 * visible timer is overwritten by the latest trigger, while usage is still gated per ability
	 * by its own map.
	 */
	public static void triggerAirSpearThrustCooldown(class_3222 player) {
		AIR_SPEAR_THRUST_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(AIR_SPEAR_ITEM), AIR_SPEAR_THRUST_COOLDOWN_TICKS);
	}

	public static boolean canUseAirSpearTornado(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = AIR_SPEAR_TORNADO_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= AIR_SPEAR_TORNADO_COOLDOWN_TICKS;
	}

	public static void triggerAirSpearTornadoCooldown(class_3222 player) {
		AIR_SPEAR_TORNADO_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(AIR_SPEAR_ITEM), AIR_SPEAR_TORNADO_COOLDOWN_TICKS);
	}

	public static boolean canUseAirSpearSlash(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = AIR_SPEAR_SLASH_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= AIR_SPEAR_SLASH_COOLDOWN_TICKS;
	}

	public static void triggerAirSpearSlashCooldown(class_3222 player) {
		AIR_SPEAR_SLASH_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(AIR_SPEAR_ITEM), AIR_SPEAR_SLASH_COOLDOWN_TICKS);
	}

	public static boolean canUseFrostStaffPillar(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = FROST_STAFF_PILLAR_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= FROST_STAFF_PILLAR_COOLDOWN_TICKS;
	}

	/**
	 * The frost staff's pillar, hail blast, thin-ice slam, thin-ice field and ice sword cooldowns
	 * all target the staff item the same way.
	 */
	public static void triggerFrostStaffPillarCooldown(class_3222 player) {
		FROST_STAFF_PILLAR_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(FROST_STAFF_ITEM), FROST_STAFF_PILLAR_COOLDOWN_TICKS);
	}

	public static boolean canUseFrostStaffHailBlast(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = FROST_STAFF_HAIL_BLAST_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= FROST_STAFF_HAIL_BLAST_COOLDOWN_TICKS;
	}

	public static void triggerFrostStaffHailBlastCooldown(class_3222 player) {
		FROST_STAFF_HAIL_BLAST_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(FROST_STAFF_ITEM), FROST_STAFF_HAIL_BLAST_COOLDOWN_TICKS);
	}

	public static boolean canUseFrostStaffThinIceSlam(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = FROST_STAFF_THIN_ICE_SLAM_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= FROST_STAFF_THIN_ICE_SLAM_COOLDOWN_TICKS;
	}

	public static void triggerFrostStaffThinIceSlamCooldown(class_3222 player) {
		FROST_STAFF_THIN_ICE_SLAM_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(FROST_STAFF_ITEM), FROST_STAFF_THIN_ICE_SLAM_COOLDOWN_TICKS);
	}

	public static boolean canUseFrostStaffThinIceField(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = FROST_STAFF_THIN_ICE_FIELD_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= FROST_STAFF_THIN_ICE_FIELD_COOLDOWN_TICKS;
	}

	public static void triggerFrostStaffThinIceFieldCooldown(class_3222 player) {
		FROST_STAFF_THIN_ICE_FIELD_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(FROST_STAFF_ITEM), FROST_STAFF_THIN_ICE_FIELD_COOLDOWN_TICKS);
	}

	public static boolean isHailMode(class_3222 player) {
		return HAIL_MODE.getOrDefault(player.method_5667(), false);
	}

	public static boolean isThinIceMode(class_3222 player) {
		return THIN_ICE_MODE.getOrDefault(player.method_5667(), false);
	}

	/**
	 * Recharge gate: no entry, or the current tick at or past the stored recharge end, allows
	 * turning the mode on.
	 */
	public static boolean canToggleHailMode(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long rechargeUntil = HAIL_MODE_RECHARGE_ENDS.get(player.method_5667());
		return rechargeUntil == null || now >= rechargeUntil;
	}

	public static boolean canToggleThinIceMode(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long rechargeUntil = THIN_ICE_MODE_RECHARGE_ENDS.get(player.method_5667());
		return rechargeUntil == null || now >= rechargeUntil;
	}

	/**
	 * Turning the mode off needs no recharge check and starts a 1200-tick recharge; turning it on
	 * is refused during recharge and otherwise sets the end 1200 ticks ahead. Example: on at tick
	 * 5000 ends at 6200; switched off at 5500, it can be turned on again from tick 6700.
	 */
	public static void toggleHailMode(class_3222 player) {
		if (player == null) {
			return;
		}
		UUID uuid = player.method_5667();
		long now = player.method_51469().method_8510();
		if (HAIL_MODE.getOrDefault(uuid, false)) {
			HAIL_MODE.put(uuid, false);
			HAIL_MODE_ENDS.remove(uuid);
			HAIL_MODE_RECHARGE_ENDS.put(uuid, now + STAR_MODE_RECHARGE_TICKS);
			return;
		}
		if (!canToggleHailMode(player)) {
			return;
		}
		HAIL_MODE.put(uuid, true);
		HAIL_MODE_ENDS.put(uuid, now + STAR_MODE_ACTIVE_TICKS);
	}

	/**
	 * Same on/off and recharge rules as toggleHailMode, on the thin-ice maps; the two modes are
	 * tracked separately and nothing here stops both from being on at once.
	 */
	public static void toggleThinIceMode(class_3222 player) {
		if (player == null) {
			return;
		}
		UUID uuid = player.method_5667();
		long now = player.method_51469().method_8510();
		if (THIN_ICE_MODE.getOrDefault(uuid, false)) {
			THIN_ICE_MODE.put(uuid, false);
			THIN_ICE_MODE_ENDS.remove(uuid);
			THIN_ICE_MODE_RECHARGE_ENDS.put(uuid, now + STAR_MODE_RECHARGE_TICKS);
			return;
		}
		if (!canToggleThinIceMode(player)) {
			return;
		}
		THIN_ICE_MODE.put(uuid, true);
		THIN_ICE_MODE_ENDS.put(uuid, now + STAR_MODE_ACTIVE_TICKS);
	}

	public static boolean canUseFrostStaffIceSword(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = FROST_STAFF_ICE_SWORD_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= FROST_STAFF_ICE_SWORD_COOLDOWN_TICKS;
	}

	public static void triggerFrostStaffIceSwordCooldown(class_3222 player) {
		FROST_STAFF_ICE_SWORD_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(FROST_STAFF_ITEM), FROST_STAFF_ICE_SWORD_COOLDOWN_TICKS);
	}

	public static boolean canUseEclipseOdachiRush(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = ECLIPSE_ODACHI_RUSH_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= ECLIPSE_ODACHI_RUSH_COOLDOWN_TICKS;
	}

	public static void triggerEclipseOdachiRushCooldown(class_3222 player) {
		ECLIPSE_ODACHI_RUSH_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(ECLIPSE_ODACHI_ITEM), ECLIPSE_ODACHI_RUSH_COOLDOWN_TICKS);
	}

	public static boolean canUseEclipseOdachiMoon(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = ECLIPSE_ODACHI_MOON_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= ECLIPSE_ODACHI_MOON_COOLDOWN_TICKS;
	}

	public static void triggerEclipseOdachiMoonCooldown(class_3222 player) {
		ECLIPSE_ODACHI_MOON_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(ECLIPSE_ODACHI_ITEM), ECLIPSE_ODACHI_MOON_COOLDOWN_TICKS);
	}

	public static boolean isEclipseEssenceActive(class_3222 player) {
		return ECLIPSE_ESSENCE_MODE.getOrDefault(player.method_5667(), false);
	}

	public static boolean canToggleEclipseEssence(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long rechargeUntil = ECLIPSE_ESSENCE_RECHARGE_ENDS.get(player.method_5667());
		return rechargeUntil == null || now >= rechargeUntil;
	}

	/**
	 * Same on/off and recharge rules as the star modes, with 1200-tick active and recharge
	 * periods.
	 */
	public static void toggleEclipseEssence(class_3222 player) {
		if (player == null) {
			return;
		}
		UUID uuid = player.method_5667();
		long now = player.method_51469().method_8510();
		if (ECLIPSE_ESSENCE_MODE.getOrDefault(uuid, false)) {
			ECLIPSE_ESSENCE_MODE.put(uuid, false);
			ECLIPSE_ESSENCE_ENDS.remove(uuid);
			ECLIPSE_ESSENCE_RECHARGE_ENDS.put(uuid, now + ECLIPSE_ESSENCE_RECHARGE_TICKS);
			return;
		}
		if (!canToggleEclipseEssence(player)) {
			return;
		}
		ECLIPSE_ESSENCE_MODE.put(uuid, true);
		ECLIPSE_ESSENCE_ENDS.put(uuid, now + ECLIPSE_ESSENCE_ACTIVE_TICKS);
	}

	/**
	 * Multiplies by 1.5 only while eclipse essence mode is on, for example 10.0 becomes 15.0; it
	 * does not check which items are held.
	 */
	public static float applyEclipseEssenceDamage(class_3222 player, float baseDamage) {
		if (player == null) {
			return baseDamage;
		}
		if (!isEclipseEssenceActive(player)) {
			return baseDamage;
		}
		return baseDamage * 1.5f;
	}

	/**
	 * Needs the odachi in the main hand and solar essence in the off hand for a 1.2 multiplier,
	 * for example 10.0 becomes 12.0; otherwise the input is returned unchanged.
	 */
	public static float applySolarEssenceDamage(class_3222 player, float baseDamage) {
		if (player == null) {
			return baseDamage;
		}
		class_1799 mainHand = player.method_6047();
		class_1799 offHand = player.method_6079();
		if (!mainHand.method_31574(ECLIPSE_ODACHI_ITEM)) {
			return baseDamage;
		}
		if (offHand.method_31574(SOLAR_ESSENCE_ITEM)) {
			return baseDamage * 1.2f;
		}
		return baseDamage;
	}

	/**
	 * Same rule as the solar bonus, with lunar essence in the off hand.
	 */
	public static float applyLunarEssenceDamage(class_3222 player, float baseDamage) {
		if (player == null) {
			return baseDamage;
		}
		class_1799 mainHand = player.method_6047();
		class_1799 offHand = player.method_6079();
		if (!mainHand.method_31574(ECLIPSE_ODACHI_ITEM)) {
			return baseDamage;
		}
		if (offHand.method_31574(LUNAR_ESSENCE_ITEM)) {
			return baseDamage * 1.2f;
		}
		return baseDamage;
	}

	/**
	 * The sword lasts 20 * 10 = 200 ticks from now; casting again while it is active pushes the
	 * end tick out.
	 */
	public static void startFrostStaffIceSword(class_3222 player) {
		long endTick = player.method_51469().method_8510() + 20L * 10L;
		FROST_STAFF_ICE_SWORD_ENDS.put(player.method_5667(), endTick);
		// Keep the original staff so it can be handed back when the sword expires
		if (!FROST_STAFF_ICE_SWORD_STORED.containsKey(player.method_5667())) {
			FROST_STAFF_ICE_SWORD_STORED.put(player.method_5667(), player.method_6047().method_7972());
			FROST_STAFF_ICE_SWORD_SLOTS.put(player.method_5667(), player.method_31548().method_67532());
		}
	}

	/**
	 * An absent entry defaults to 0, which is never greater than a running world's tick, so a
	 * player who never cast reads as inactive.
	 */
	public static boolean isFrostStaffIceSwordActive(class_3222 player) {
		return FROST_STAFF_ICE_SWORD_ENDS.getOrDefault(player.method_5667(), 0L) > player.method_51469().method_8510();
	}

	/**
	 * Drops the end tick, the stored staff and the slot together so the next cast stores fresh
	 * values.
	 */
	public static void clearFrostStaffIceSword(class_3222 player) {
		FROST_STAFF_ICE_SWORD_ENDS.remove(player.method_5667());
		FROST_STAFF_ICE_SWORD_STORED.remove(player.method_5667());
		FROST_STAFF_ICE_SWORD_SLOTS.remove(player.method_5667());
	}

	/**
	 * Only applies with the air spear in the main hand; the greater rune is checked first, so it
	 * wins if both could match. Example: 10.0 becomes 11.5 with the greater rune and 10.8 with the
	 * normal rune.
	 */
	public static float applyAirRuneDamage(class_3222 player, float baseDamage) {
		if (player == null) {
			return baseDamage;
		}
		class_1799 mainHand = player.method_6047();
		class_1799 offHand = player.method_6079();
		if (!mainHand.method_31574(AIR_SPEAR_ITEM)) {
			return baseDamage;
		}
		if (offHand.method_31574(GREATER_WIND_RUNE_ITEM)) {
			return baseDamage * 1.15f;
		}
		if (offHand.method_31574(WIND_RUNE_ITEM)) {
			return baseDamage * 1.08f;
		}
		return baseDamage;
	}

	/**
	 * Adds a flat amount rather than scaling: +2.0 with the greater rune, +1.0 with the normal
	 * rune, and nothing without the spear in the main hand.
	 */
	public static double applyAirRuneKnockback(class_3222 player, double baseKnockback, boolean slashOnlyBonus) {
		if (player == null) {
			return baseKnockback;
		}
		class_1799 mainHand = player.method_6047();
		class_1799 offHand = player.method_6079();
		if (!mainHand.method_31574(AIR_SPEAR_ITEM)) {
			return baseKnockback;
		}
		if (offHand.method_31574(GREATER_WIND_RUNE_ITEM)) {
			return baseKnockback + (slashOnlyBonus ? 2.0 : 2.0);
		}
		if (offHand.method_31574(WIND_RUNE_ITEM)) {
			return baseKnockback + 1.0;
		}
		return baseKnockback;
	}

	/**
	 * The slash handler uses this as its gate, so the slash needs both the spear in the main hand
	 * and the greater rune in the off hand.
	 */
	public static boolean hasGreaterWindRune(class_3222 player) {
		if (player == null) {
			return false;
		}
		return player.method_6047().method_31574(AIR_SPEAR_ITEM) && player.method_6079().method_31574(GREATER_WIND_RUNE_ITEM);
	}

	/**
	 * Overwrites any earlier tornado for the same player, so only one tornado per player is
	 * tracked.
	 */
	public static void startTornado(class_3222 player, class_243 origin, long endTick) {
		ACTIVE_TORNADO_ORIGINS.put(player.method_5667(), origin);
		ACTIVE_TORNADO_ENDS.put(player.method_5667(), endTick);
	}

	public static void endTornado(UUID uuid) {
		ACTIVE_TORNADO_ORIGINS.remove(uuid);
		ACTIVE_TORNADO_ENDS.remove(uuid);
	}

	/**
	 * Seeds WAS_ON_GROUND as true so the landing transition only fires after the player has
	 * actually been airborne, and clears any old landing charge.
	 */
	public static void startAerialGlide(class_3222 player) {
		long endTick = player.method_51469().method_8510() + RapierAerialAbility.GLIDE_TICKS;
		AERIAL_GLIDE_END.put(player.method_5667(), endTick);
		AERIAL_LANDING_READY.put(player.method_5667(), false);
		AERIAL_LANDING_CHARGE.remove(player.method_5667());
		AERIAL_WAS_ON_GROUND.put(player.method_5667(), true);
	}

	/**
	 * Same state changes as startAerialGlide, but takes the UUID and current tick directly instead
	 * of reading them from a server player.
	 */
	public static void startAerialGlideClient(UUID uuid, long now) {
		long endTick = now + RapierAerialAbility.GLIDE_TICKS;
		AERIAL_GLIDE_END.put(uuid, endTick);
		AERIAL_LANDING_READY.put(uuid, false);
		AERIAL_LANDING_CHARGE.remove(uuid);
		AERIAL_WAS_ON_GROUND.put(uuid, true);
	}

	public static boolean isAerialGliding(class_3222 player) {
		return isAerialGliding(player.method_5667(), player.method_51469().method_8510());
	}

	/**
	 * The end tick is exclusive: a glide ending at 3000 is active at 2999 but not at 3000.
	 */
	public static boolean isAerialGliding(UUID uuid, long now) {
		return AERIAL_GLIDE_END.getOrDefault(uuid, 0L) > now;
	}

	public static boolean isLandingChargeReady(class_3222 player) {
		return AERIAL_LANDING_READY.getOrDefault(player.method_5667(), false);
	}

	/**
	 * Spending the charge also clears BEAM_READY, so a pending beam shot is dropped along with it.
	 */
	public static void consumeLandingCharge(class_3222 player) {
		AERIAL_LANDING_READY.put(player.method_5667(), false);
		AERIAL_LANDING_CHARGE.remove(player.method_5667());
		BEAM_READY.put(player.method_5667(), false);
	}

	/**
	 * Ends the glide at once and disarms any landing charge; unlike startAerialGlide it leaves
	 * WAS_ON_GROUND untouched.
	 */
	public static void endAerialState(class_3222 player) {
		AERIAL_GLIDE_END.remove(player.method_5667());
		AERIAL_LANDING_READY.put(player.method_5667(), false);
		AERIAL_LANDING_CHARGE.remove(player.method_5667());
	}

	public static boolean canUseBeam(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = BEAM_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= BEAM_COOLDOWN_TICKS;
	}

	/**
	 * Clears BEAM_READY as well as recording the tick, so the tick loop fires once and then waits
	 * until the flag is set true again by toggleBeamMode or setBeamReady.
	 */
	public static void triggerBeamCooldown(class_3222 player) {
		BEAM_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		BEAM_READY.put(player.method_5667(), false);
		player.method_7357().method_7906(class_7923.field_41178.method_10221(LIGHT_RAPIER_ITEM), BEAM_COOLDOWN_TICKS);
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Light Rapier Netherite Rod Mod!");

		// Registers the sound event under the mod's id and keeps the returned instance for later
		// playback.
		MOVES_AND_ITEMS_SFX = class_2378.method_10230(
			class_7923.field_41172,
			class_2960.method_60655(MOD_ID, "moves_and_items_sfx"),
			class_3414.method_47908(class_2960.method_60655(MOD_ID, "moves_and_items_sfx"))
		);

		// Each item block builds an identifier, turns it into a registry key in the item registry
		// and registers the item through registerItem with a stack size of 1 or 64.
		class_2960 lightRapierId = class_2960.method_60655(MOD_ID, "altatec");
		class_5321<class_1792> lightRapierKey = class_5321.method_29179(class_7924.field_41197, lightRapierId);
		LIGHT_RAPIER_ITEM = registerItem(
			lightRapierKey,
			LightRapierItem::new,
			new class_1792.class_1793().method_63686(lightRapierKey).method_7889(1)
		);

		class_2960 netheriteRodId = class_2960.method_60655(MOD_ID, "netherite_rod_6nosqndp");
		class_5321<class_1792> netheriteRodKey = class_5321.method_29179(class_7924.field_41197, netheriteRodId);
		NETHERITE_ROD_ITEM = registerItem(
			netheriteRodKey,
			NetheriteRodItem::new,
			new class_1792.class_1793().method_63686(netheriteRodKey).method_7889(64)
		);

		class_2960 lightCoreId = class_2960.method_60655(MOD_ID, "light_core_6nosqndp");
		class_5321<class_1792> lightCoreKey = class_5321.method_29179(class_7924.field_41197, lightCoreId);
		LIGHT_CORE_ITEM = registerItem(
			lightCoreKey,
			LightCoreItem::new,
			new class_1792.class_1793().method_63686(lightCoreKey).method_7889(1)
		);

		class_2960 lightUpgradeId = class_2960.method_60655(MOD_ID, "light_upgrade_template_6nosqndp");
		class_5321<class_1792> lightUpgradeKey = class_5321.method_29179(class_7924.field_41197, lightUpgradeId);
		LIGHT_UPGRADE_TEMPLATE_ITEM = registerItem(
			lightUpgradeKey,
			LightUpgradeTemplateItem::new,
			new class_1792.class_1793().method_63686(lightUpgradeKey).method_7889(64)
		);

		class_2960 frostbittenCoreId = class_2960.method_60655(MOD_ID, "frostbitten_core_6nosqndp");
		class_5321<class_1792> frostbittenCoreKey = class_5321.method_29179(class_7924.field_41197, frostbittenCoreId);
		FROSTBITTEN_CORE_ITEM = registerItem(
			frostbittenCoreKey,
			FrostbittenCoreItem::new,
			new class_1792.class_1793().method_63686(frostbittenCoreKey).method_7889(1)
		);

		class_2960 thinIceStarId = class_2960.method_60655(MOD_ID, "thin_ice_star_6nosqndp");
		class_5321<class_1792> thinIceStarKey = class_5321.method_29179(class_7924.field_41197, thinIceStarId);
		THIN_ICE_STAR_ITEM = registerItem(
			thinIceStarKey,
			ThinIceStarItem::new,
			new class_1792.class_1793().method_63686(thinIceStarKey).method_7889(1)
		);

		class_2960 hailStarId = class_2960.method_60655(MOD_ID, "hail_star_6nosqndp");
		class_5321<class_1792> hailStarKey = class_5321.method_29179(class_7924.field_41197, hailStarId);
		HAIL_STAR_ITEM = registerItem(
			hailStarKey,
			HailStarItem::new,
			new class_1792.class_1793().method_63686(hailStarKey).method_7889(1)
		);

		class_2960 airSpearId = class_2960.method_60655(MOD_ID, "air_spear_6nosqndp");
		class_5321<class_1792> airSpearKey = class_5321.method_29179(class_7924.field_41197, airSpearId);
		AIR_SPEAR_ITEM = registerItem(
			airSpearKey,
			AirSpearItem::new,
			new class_1792.class_1793().method_63686(airSpearKey).method_7889(1)
		);

		class_2960 windRuneId = class_2960.method_60655(MOD_ID, "wind_rune_6nosqndp");
		class_5321<class_1792> windRuneKey = class_5321.method_29179(class_7924.field_41197, windRuneId);
		WIND_RUNE_ITEM = registerItem(
			windRuneKey,
			WindRuneItem::new,
			new class_1792.class_1793().method_63686(windRuneKey).method_7889(1)
		);

		class_2960 greaterWindRuneId = class_2960.method_60655(MOD_ID, "greater_wind_rune_6nosqndp");
		class_5321<class_1792> greaterWindRuneKey = class_5321.method_29179(class_7924.field_41197, greaterWindRuneId);
		GREATER_WIND_RUNE_ITEM = registerItem(
			greaterWindRuneKey,
			GreaterWindRuneItem::new,
			new class_1792.class_1793().method_63686(greaterWindRuneKey).method_7889(1)
		);

		class_2960 frostStaffId = class_2960.method_60655(MOD_ID, "frost_staff_6nosqndp");
		class_5321<class_1792> frostStaffKey = class_5321.method_29179(class_7924.field_41197, frostStaffId);
		FROST_STAFF_ITEM = registerItem(
			frostStaffKey,
			FrostStaffItem::new,
			new class_1792.class_1793().method_63686(frostStaffKey).method_7889(1)
		);

		class_2960 frostIceSwordId = class_2960.method_60655(MOD_ID, "frost_ice_sword_6nosqndp");
		class_5321<class_1792> frostIceSwordKey = class_5321.method_29179(class_7924.field_41197, frostIceSwordId);
		FROST_ICE_SWORD_ITEM = registerItem(
			frostIceSwordKey,
			FrostIceSwordItem::new,
			new class_1792.class_1793().method_63686(frostIceSwordKey).method_7889(1)
		);

		class_2960 eclipseOdachiId = class_2960.method_60655(MOD_ID, "eclipse_odachi_6nosqndp");
		class_5321<class_1792> eclipseOdachiKey = class_5321.method_29179(class_7924.field_41197, eclipseOdachiId);
		ECLIPSE_ODACHI_ITEM = registerItem(
			eclipseOdachiKey,
			EclipseOdachiItem::new,
			new class_1792.class_1793().method_63686(eclipseOdachiKey).method_7889(1)
		);

		class_2960 eclipseEssenceId = class_2960.method_60655(MOD_ID, "eclipse_essence_6nosqndp");
		class_5321<class_1792> eclipseEssenceKey = class_5321.method_29179(class_7924.field_41197, eclipseEssenceId);
		ECLIPSE_ESSENCE_ITEM = registerItem(
			eclipseEssenceKey,
			EclipseEssenceItem::new,
			new class_1792.class_1793().method_63686(eclipseEssenceKey).method_7889(1)
		);

		class_2960 solarEssenceId = class_2960.method_60655(MOD_ID, "solar_essence_6nosqndp");
		class_5321<class_1792> solarEssenceKey = class_5321.method_29179(class_7924.field_41197, solarEssenceId);
		SOLAR_ESSENCE_ITEM = registerItem(
			solarEssenceKey,
			SolarEssenceItem::new,
			new class_1792.class_1793().method_63686(solarEssenceKey).method_7889(1)
		);

		class_2960 lunarEssenceId = class_2960.method_60655(MOD_ID, "lunar_essence_6nosqndp");
		class_5321<class_1792> lunarEssenceKey = class_5321.method_29179(class_7924.field_41197, lunarEssenceId);
		LUNAR_ESSENCE_ITEM = registerItem(
			lunarEssenceKey,
			LunarEssenceItem::new,
			new class_1792.class_1793().method_63686(lunarEssenceKey).method_7889(1)
		);

		// The weapons go into one creative tab and the materials and modifiers into another; the
		// lambdas only add the entries that already exist, so this must follow the item
		// registration above.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
			entries.method_45421(LIGHT_RAPIER_ITEM);
			entries.method_45421(AIR_SPEAR_ITEM);
			entries.method_45421(FROST_STAFF_ITEM);
			entries.method_45421(FROST_ICE_SWORD_ITEM);
			entries.method_45421(ECLIPSE_ODACHI_ITEM);
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
			entries.method_45421(NETHERITE_ROD_ITEM);
			entries.method_45421(LIGHT_CORE_ITEM);
			entries.method_45421(LIGHT_UPGRADE_TEMPLATE_ITEM);
			entries.method_45421(FROSTBITTEN_CORE_ITEM);
			entries.method_45421(THIN_ICE_STAR_ITEM);
			entries.method_45421(HAIL_STAR_ITEM);
			entries.method_45421(WIND_RUNE_ITEM);
			entries.method_45421(GREATER_WIND_RUNE_ITEM);
			entries.method_45421(ECLIPSE_ESSENCE_ITEM);
			entries.method_45421(SOLAR_ESSENCE_ITEM);
			entries.method_45421(LUNAR_ESSENCE_ITEM);
		});

		// Each payload type is registered with its codec before its receiver, so the server can
		// decode it when it arrives.
		PayloadTypeRegistry.playC2S().register(
			JabAttackPayload.ID,
			JabAttackPayload.CODEC
		);
		// Network callbacks do not run on the server thread, so the work is queued with execute;
		// the client can send the payload at any time, so liveness, held item and cooldown are
		// checked again on the server.
		ServerPlayNetworking.registerGlobalReceiver(JabAttackPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(LIGHT_RAPIER_ITEM)) {
					return;
				}
				if (!canUseJab(player)) {
					return;
				}
				// No cooldown is set in this handler, so recording the jab cooldown is left to the
				// ability or to a caller of triggerJabCooldown.
				RapierJabAbility.perform(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			SlashAttackPayload.ID,
			SlashAttackPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(SlashAttackPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(LIGHT_RAPIER_ITEM)) {
					return;
				}
				if (!canUseSlash(player)) {
					return;
				}
				RapierSlashAbility.perform(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			ToggleBeamModePayload.ID,
			ToggleBeamModePayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(ToggleBeamModePayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				// The beam toggle needs a bound core and the rapier in the main hand; unlike the
				// tick loop it does not check for the core in the off hand.
				if (!isCoreBound(player.method_5667())) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(LIGHT_RAPIER_ITEM)) {
					return;
				}
				toggleBeamMode(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			ToggleHailModePayload.ID,
			ToggleHailModePayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(ToggleHailModePayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				if (!player.method_6079().method_31574(HAIL_STAR_ITEM)) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(FROST_STAFF_ITEM)) {
					return;
				}
				// Switching off is allowed while the mode is still recharging
				if (!canToggleHailMode(player) && !isHailMode(player)) {
					return;
				}
				toggleHailMode(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			ToggleThinIceModePayload.ID,
			ToggleThinIceModePayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(ToggleThinIceModePayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				if (!player.method_6079().method_31574(THIN_ICE_STAR_ITEM)) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(FROST_STAFF_ITEM)) {
					return;
				}
				// Like the hail handler, this lets the player switch the mode off while it would
				// otherwise be blocked by recharge.
				if (!canToggleThinIceMode(player) && !isThinIceMode(player)) {
					return;
				}
				toggleThinIceMode(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			ToggleEclipseEssencePayload.ID,
			ToggleEclipseEssencePayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(ToggleEclipseEssencePayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				if (!player.method_6079().method_31574(ECLIPSE_ESSENCE_ITEM)) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(ECLIPSE_ODACHI_ITEM)) {
					return;
				}
				// Same rule for essence mode: a player who has it on can always switch it off.
				if (!canToggleEclipseEssence(player) && !isEclipseEssenceActive(player)) {
					return;
				}
				toggleEclipseEssence(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			AerialLiftPayload.ID,
			AerialLiftPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(AerialLiftPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				if (!isCoreBound(player.method_5667())) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(LIGHT_RAPIER_ITEM)) {
					return;
				}
				if (!canUseAerial(player)) {
					return;
				}
				// Order matters: the ability runs first, then the glide state is seeded so the
				// tick loop watches for landing, and then the cooldown is recorded.
				RapierAerialAbility.startGlide(player);
				startAerialGlide(player);
				triggerAerialCooldown(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			AirSpearThrustPayload.ID,
			AirSpearThrustPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(AirSpearThrustPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(AIR_SPEAR_ITEM)) {
					return;
				}
				if (!canUseAirSpearThrust(player)) {
					return;
				}
				AirSpearThrustAbility.perform(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			AirSpearTornadoPayload.ID,
			AirSpearTornadoPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(AirSpearTornadoPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(AIR_SPEAR_ITEM)) {
					return;
				}
				if (!canUseAirSpearTornado(player)) {
					return;
				}
				// The tornado is started through the ability class; the tick loop drives it only
				// while an origin and end tick are stored for the player.
				AirSpearTornadoAbility.start(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			AirSpearSlashPayload.ID,
			AirSpearSlashPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(AirSpearSlashPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				// This check already requires the spear in the main hand, so the main-hand check
				// below it always passes once this one has.
				if (!hasGreaterWindRune(player)) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(AIR_SPEAR_ITEM)) {
					return;
				}
				if (!canUseAirSpearSlash(player)) {
					return;
				}
				AirSpearSlashAbility.perform(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			FrostStaffPillarPayload.ID,
			FrostStaffPillarPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(FrostStaffPillarPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(FROST_STAFF_ITEM)) {
					return;
				}
				// Thin-ice mode with its star in the off hand takes over this payload and uses its
				// own slam cooldown, skipping the pillar check.
				if (isThinIceMode(player) && player.method_6079().method_31574(THIN_ICE_STAR_ITEM)) {
					if (!canUseFrostStaffThinIceSlam(player)) {
						return;
					}
					FrostStaffThinIceSlamAbility.perform(player);
					return;
				}
				// The pillar cooldown gates both the hail pillar and the plain pillar, so the two
				// share one timer.
				if (!canUseFrostStaffPillar(player)) {
					return;
				}
				// Hail mode needs the hail star still in the off hand; with the flag on but the
				// star removed, the plain pillar is used.
				if (isHailMode(player) && player.method_6079().method_31574(HAIL_STAR_ITEM)) {
					FrostStaffHailPillarAbility.perform(player);
				} else {
					FrostStaffPillarAbility.perform(player);
				}
			});
		});

		PayloadTypeRegistry.playC2S().register(
			FrostStaffIceSwordPayload.ID,
			FrostStaffIceSwordPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(FrostStaffIceSwordPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(FROST_STAFF_ITEM)) {
					return;
				}
				// Mode priority for this payload: thin-ice field first, then hail blast, and only
				// if neither applies the ice sword.
				if (isThinIceMode(player) && player.method_6079().method_31574(THIN_ICE_STAR_ITEM)) {
					if (!canUseFrostStaffThinIceField(player)) {
						return;
					}
					FrostStaffThinIceFieldAbility.perform(player);
					return;
				}
				if (isHailMode(player) && player.method_6079().method_31574(HAIL_STAR_ITEM)) {
					if (!canUseFrostStaffHailBlast(player)) {
						return;
					}
					FrostStaffHailBlastAbility.perform(player);
					return;
				}
				if (!canUseFrostStaffIceSword(player)) {
					return;
				}
				// The sword state is stored before the cooldown is set; the tick loop then places
				// the sword in the stored slot on the next server tick.
				startFrostStaffIceSword(player);
				triggerFrostStaffIceSwordCooldown(player);
				// Two sounds are played at the player's position; a null first argument plays them
				// to every nearby player, including the caster.
				player.method_51469().method_43128(
					null,
					player.method_23317(),
					player.method_23318(),
					player.method_23321(),
					class_3417.field_14843,
					class_3419.field_15248,
					0.7f,
					1.2f
				);
				player.method_51469().method_43128(
					null,
					player.method_23317(),
					player.method_23318(),
					player.method_23321(),
					MOVES_AND_ITEMS_SFX,
					class_3419.field_15248,
					0.8f,
					1.0f
				);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			EclipseOdachiSolarRushPayload.ID,
			EclipseOdachiSolarRushPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(EclipseOdachiSolarRushPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(ECLIPSE_ODACHI_ITEM)) {
					return;
				}
				if (!canUseEclipseOdachiRush(player)) {
					return;
				}
				EclipseOdachiSolarRushAbility.perform(player);
			});
		});

		PayloadTypeRegistry.playC2S().register(
			EclipseOdachiMoonThrowPayload.ID,
			EclipseOdachiMoonThrowPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(EclipseOdachiMoonThrowPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				if (player == null || !player.method_5805()) {
					return;
				}
				class_1799 mainHand = player.method_6047();
				if (!mainHand.method_31574(ECLIPSE_ODACHI_ITEM)) {
					return;
				}
				if (!canUseEclipseOdachiMoon(player)) {
					return;
				}
				EclipseOdachiMoonThrowAbility.perform(player);
			});
		});

		// Runs at the end of every server tick for each connected player, so all timed state
		// advances by world ticks here.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			for (class_3222 player : server.method_3760().method_14571()) {
				// Rapier state updates only while the rapier, the off-hand core and the bind are
				// all present; if any is missing, the glide landing is not watched and no beam
				// fires.
				if (player.method_6047().method_31574(LIGHT_RAPIER_ITEM) && player.method_6079().method_31574(LIGHT_CORE_ITEM) && isCoreBound(player.method_5667())) {
					tickAerialState(player);
					if (isBeamMode(player.method_5667())) {
						// A shot needs beam mode, BEAM_READY and five ticks since the last shot;
						// triggerBeamCooldown then clears BEAM_READY.
						if (isBeamReady(player.method_5667()) && canUseBeam(player)) {
							RapierBeamAbility.fire(player);
							triggerBeamCooldown(player);
						}
					}
				}

				// The tornado advances only while the spear is in the main hand; switching items
				// pauses its ticks, but its end tick is fixed.
				if (player.method_6047().method_31574(AIR_SPEAR_ITEM)) {
					class_243 origin = ACTIVE_TORNADO_ORIGINS.get(player.method_5667());
					Long endTick = ACTIVE_TORNADO_ENDS.get(player.method_5667());
					if (origin != null && endTick != null) {
						AirSpearTornadoAbility.tick(player.method_51469(), player, origin, endTick);
					}
				}

				// While the ice sword lasts it replaces the stack in the slot it was cast from; afterwards the stored staff is handed back
				if (isFrostStaffIceSwordActive(player)) {
					// The sword is put back every tick it is missing from that slot while it is
					// active, so swapping it away does not end it early. Other slots are left alone.
					int slot = FROST_STAFF_ICE_SWORD_SLOTS.get(player.method_5667());
					// Only the one stored slot is checked, so a sword moved to another slot is
					// replaced by a fresh sword here.
					if (!player.method_31548().method_5438(slot).method_31574(FROST_ICE_SWORD_ITEM)) {
						player.method_31548().method_5447(slot, new class_1799(FROST_ICE_SWORD_ITEM));
					}
				} else if (player.method_6047().method_31574(FROST_ICE_SWORD_ITEM) && FROST_STAFF_ICE_SWORD_COOLDOWNS.containsKey(player.method_5667())) {
					class_1799 stored = FROST_STAFF_ICE_SWORD_STORED.get(player.method_5667());
					// The stored stack is handed back only if it is still the staff; otherwise a
					// new staff is made, so a sword is never swapped for an unrelated item.
					if (stored != null && stored.method_31574(FROST_STAFF_ITEM)) {
						// The staff goes to the held slot, which the condition above has just
						// shown to hold the sword.
						player.method_31548().method_67531(stored.method_7972());
					} else {
						player.method_31548().method_67531(new class_1799(FROST_STAFF_ITEM));
					}
					// Clearing here stops the return from running again, because the stored staff
					// and slot are gone once the sword leaves the hand.
					clearFrostStaffIceSword(player);
				}

				// Star and essence modes tick for every player whatever they hold, so their timers
				// run out even with the items put away.
				tickStarModes(player);
			}
		});

		// Fires when a player attacks an entity; every path returns the same result value, so this
		// callback only adds effects and never changes or cancels the attack.
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			// Client-side attacks are ignored; all state here lives on the server side.
			if (world.field_9236) {
				return class_1269.field_5811;
			}
			if (!(player instanceof class_3222 serverPlayer)) {
				return class_1269.field_5811;
			}
			// Hitting a living target with the active ice sword applies a 12-tick status effect at
			// amplifier 3; an expired sword adds nothing.
			if (serverPlayer.method_6047().method_31574(FROST_ICE_SWORD_ITEM) && isFrostStaffIceSwordActive(serverPlayer)) {
				if (entity instanceof class_1309 target) {
					target.method_6092(new class_1293(
						class_1294.field_5909,
						12,
						3,
						false,
						true,
						true
					));
				}
			}

			if (!serverPlayer.method_6047().method_31574(LIGHT_RAPIER_ITEM)) {
				return class_1269.field_5811;
			}
			if (!serverPlayer.method_6079().method_31574(LIGHT_CORE_ITEM) || !isCoreBound(serverPlayer.method_5667())) {
				return class_1269.field_5811;
			}
			// The landing strike needs the rapier, the core in the off hand, the bind, an armed
			// landing charge and the player on the ground, all at attack time.
			if (!isLandingChargeReady(serverPlayer)) {
				return class_1269.field_5811;
			}
			if (!serverPlayer.method_24828()) {
				return class_1269.field_5811;
			}
			RapierJabAbility.performLandingCharge(serverPlayer);
			return class_1269.field_5811;
		});
	}

	/**
	 * Same elapsed-tick rule as the other cooldowns, with 200 ticks for the jab.
	 */
	public static boolean canUseJab(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = JAB_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= JAB_COOLDOWN_TICKS;
	}

	public static void triggerJabCooldown(class_3222 player) {
		JAB_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(LIGHT_RAPIER_ITEM), JAB_COOLDOWN_TICKS);
	}

	public static boolean canUseSlash(class_3222 player) {
		long now = player.method_51469().method_8510();
		Long last = SLASH_COOLDOWNS.get(player.method_5667());
		return last == null || now - last >= SLASH_COOLDOWN_TICKS;
	}

	/**
	 * The slash cooldown also places the rapier item on item cooldown, so it overwrites the
	 * visible timer from a jab or aerial.
	 */
	public static void triggerSlashCooldown(class_3222 player) {
		SLASH_COOLDOWNS.put(player.method_5667(), player.method_51469().method_8510());
		player.method_7357().method_7906(class_7923.field_41178.method_10221(LIGHT_RAPIER_ITEM), SLASH_COOLDOWN_TICKS);
	}

	/**
	 * Detects the first tick on the ground after the glide by comparing this tick's ground state
	 * with the one stored last tick; on the very first call the default equals the current state,
	 * so no landing is reported.
	 */
	public static void tickAerialState(class_3222 player) {
		boolean onGround = player.method_24828();
		boolean wasOnGround = AERIAL_WAS_ON_GROUND.getOrDefault(player.method_5667(), onGround);
		AERIAL_WAS_ON_GROUND.put(player.method_5667(), onGround);

		if (isAerialGliding(player)) {
			// Wing particles are shown only while the player is airborne during the glide.
			if (!onGround) {
				RapierAerialAbility.spawnGlideWings(player);
			}
			// Touching down after a glide arms the landing charge for a short window
			if (!wasOnGround && onGround) {
				// The landing charge lasts 100 ticks and the glide ends at once, so the landing is
				// counted only once; for example, landing at tick 2000 arms the charge until 2100.
				long chargeUntil = player.method_51469().method_8510() + 100L;
				AERIAL_LANDING_CHARGE.put(player.method_5667(), chargeUntil);
				AERIAL_LANDING_READY.put(player.method_5667(), true);
				AERIAL_GLIDE_END.remove(player.method_5667());
			}
		}

		// Expiry is checked only while the player is on the ground; the charge lapses at the first
		// tick strictly after its end, for example at 2101 for a charge ending at 2100.
		if (onGround && AERIAL_LANDING_READY.getOrDefault(player.method_5667(), false)) {
			long now = player.method_51469().method_8510();
			long chargeUntil = AERIAL_LANDING_CHARGE.getOrDefault(player.method_5667(), 0L);
			// The zero guard leaves a ready flag without a stored end tick armed rather than
			// expiring it.
			if (chargeUntil > 0L && now > chargeUntil) {
				AERIAL_LANDING_READY.put(player.method_5667(), false);
				AERIAL_LANDING_CHARGE.remove(player.method_5667());
			}
		}
	}

	/**
	 * Each mode turns itself off when its end tick is reached and starts the same recharge a
	 * manual switch-off would; until then its aura shows only while its item is in the off hand.
	 */
	private static void tickStarModes(class_3222 player) {
		UUID uuid = player.method_5667();
		long now = player.method_51469().method_8510();

		if (HAIL_MODE.getOrDefault(uuid, false)) {
			long endTick = HAIL_MODE_ENDS.getOrDefault(uuid, 0L);
			// Expiry uses >=, so a mode that ends at 6200 is already off on tick 6200 and can be
			// turned on again from 7400.
			if (endTick > 0L && now >= endTick) {
				HAIL_MODE.put(uuid, false);
				HAIL_MODE_ENDS.remove(uuid);
				HAIL_MODE_RECHARGE_ENDS.put(uuid, now + STAR_MODE_RECHARGE_TICKS);
			} else if (player.method_6079().method_31574(HAIL_STAR_ITEM)) {
				spawnHailAura(player);
			}
		}

		if (THIN_ICE_MODE.getOrDefault(uuid, false)) {
			long endTick = THIN_ICE_MODE_ENDS.getOrDefault(uuid, 0L);
			if (endTick > 0L && now >= endTick) {
				THIN_ICE_MODE.put(uuid, false);
				THIN_ICE_MODE_ENDS.remove(uuid);
				THIN_ICE_MODE_RECHARGE_ENDS.put(uuid, now + STAR_MODE_RECHARGE_TICKS);
			} else if (player.method_6079().method_31574(THIN_ICE_STAR_ITEM)) {
				spawnThinIceAura(player);
			}
		}

		if (ECLIPSE_ESSENCE_MODE.getOrDefault(uuid, false)) {
			long endTick = ECLIPSE_ESSENCE_ENDS.getOrDefault(uuid, 0L);
			if (endTick > 0L && now >= endTick) {
				ECLIPSE_ESSENCE_MODE.put(uuid, false);
				ECLIPSE_ESSENCE_ENDS.remove(uuid);
				ECLIPSE_ESSENCE_RECHARGE_ENDS.put(uuid, now + ECLIPSE_ESSENCE_RECHARGE_TICKS);
			} else if (player.method_6079().method_31574(ECLIPSE_ESSENCE_ITEM)) {
				spawnEclipseEssenceAura(player);
			}
		}
	}

	/**
	 * Particles spawn every tick around the player's feet; the sound plays only when the world
	 * tick is a multiple of 40, for example at 1200 and 1240.
	 */
	private static void spawnHailAura(class_3222 player) {
		class_3218 world = player.method_51469();
		class_243 pos = player.method_19538();
		double y = pos.field_1351 + 0.2;
		world.method_65096(class_2398.field_28013, pos.field_1352, y, pos.field_1350, 5, 0.45, 0.12, 0.45, 0.02);
		world.method_65096(class_2398.field_11230, pos.field_1352, y + 0.1, pos.field_1350, 3, 0.35, 0.10, 0.35, 0.015);
		if (world.method_8510() % 40L == 0L) {
			world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_43154, class_3419.field_15248, 0.25f, 1.25f);
		}
	}

	/**
	 * Same pattern as the hail aura, with its own particles, sound and offsets.
	 */
	private static void spawnThinIceAura(class_3222 player) {
		class_3218 world = player.method_51469();
		class_243 pos = player.method_19538();
		double y = pos.field_1351 + 0.15;
		world.method_65096(class_2398.field_28013, pos.field_1352, y, pos.field_1350, 4, 0.4, 0.10, 0.4, 0.018);
		world.method_65096(class_2398.field_11204, pos.field_1352, y, pos.field_1350, 2, 0.3, 0.05, 0.3, 0.01);
		if (world.method_8510() % 40L == 0L) {
			world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_26980, class_3419.field_15248, 0.22f, 1.35f);
		}
	}

	/**
	 * Same pattern again for the essence aura, with a 0.85 pitch on its sound.
	 */
	private static void spawnEclipseEssenceAura(class_3222 player) {
		class_3218 world = player.method_51469();
		class_243 pos = player.method_19538();
		double y = pos.field_1351 + 0.2;
		world.method_65096(class_2398.field_11249, pos.field_1352, y, pos.field_1350, 6, 0.45, 0.12, 0.45, 0.01);
		world.method_65096(class_2398.field_11216, pos.field_1352, y + 0.15, pos.field_1350, 3, 0.35, 0.08, 0.35, 0.02);
		if (world.method_8510() % 40L == 0L) {
			world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14967, class_3419.field_15248, 0.25f, 0.85f);
		}
	}

	/**
	 * Builds the item through the given factory and registers it in the item registry under the
	 * key, returning the item typed as the subclass so the caller can keep it.
	 */
	private static <T extends class_1792> T registerItem(
		class_5321<class_1792> key,
		Function<class_1792.class_1793, T> factory,
		class_1792.class_1793 settings
	) {
		// The registry key is put into the settings before the factory runs, so the item is built
		// with settings that already carry the key it is registered under.
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

}
