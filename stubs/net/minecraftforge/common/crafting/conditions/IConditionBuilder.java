// Stand-in for Forge 1.20.1 (not Forge's code): only the type MINT Lib names.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
