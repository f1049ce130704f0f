// Stand-in for Minecraft's TooltipDisplayComponent (intermediary class_10712): only passed through.
package net.minecraft;

public class class_10712 {
}
