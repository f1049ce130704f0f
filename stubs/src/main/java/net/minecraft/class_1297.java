// Stand-in for Minecraft's Entity (intermediary class_1297): position, look, size, velocity and
// health. Damage lowers health (no armour, no invulnerability ticks); alive while health > 0.
// Nothing moves on its own: the stand-in has no physics.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    protected final class_1937 world;
    private final float width, height, eyeHeight;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.ZERO;
    private boolean onGround;
    private float health = 20.0F;
    private int frozenTicks;
    public boolean field_6007;
    public double field_6017;

    /**
     * Width, height and eye height are passed in directly; the game takes them from the entity's
     * type.
     */
    protected class_1297(class_1937 world, float width, float height, float eyeHeight) {
        this.world = world;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(method_19538());
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /**
     * tickDelta is ignored here, unlike the game, which interpolates between the last and the
     * current position.
     */
    public class_243 method_5836(float tickDelta) {
        return new class_243(x, y + eyeHeight, z);
    }

    /**
     * tickDelta is ignored here; the game interpolates yaw and pitch before building the same unit
     * vector.
     */
    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public float method_36454() {
        return yaw;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5805() {
        return health > 0;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1031(dx, dy, dz);
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        health -= amount;
        return true;
    }

    public int method_32312() {
        return frozenTicks;
    }

    public void method_32317(int ticks) {
        frozenTicks = ticks;
    }

    /** Host side. */
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Host side: yaw and pitch in degrees. */
    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** Host side. */
    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /** Host side. */
    public class_243 getVelocity() {
        return velocity;
    }

    /** Host side. */
    public void setVelocity(class_243 velocity) {
        this.velocity = velocity;
    }

    /** Host side. */
    public float getHealth() {
        return health;
    }

    /** Host side. */
    public void setHealth(float health) {
        this.health = health;
    }
}
