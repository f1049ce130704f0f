// Stand-in for Minecraft's BlockHitResult (intermediary class_3965).
package net.minecraft;

/**
 * Keeps no block position or face, unlike Minecraft's BlockHitResult.
 */
public class class_3965 extends class_239 {
    private final class_240 type;

    public class_3965(class_240 type, class_243 pos) {
        super(pos);
        this.type = type;
    }

    @Override
    public class_240 method_17783() {
        return type;
    }
}
