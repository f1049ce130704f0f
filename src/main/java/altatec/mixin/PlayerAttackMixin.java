/*
 * Client-only mixin aimed at class_1657; its body adds no fields, methods or injections.
 */
package altatec.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public class PlayerAttackMixin {

}
