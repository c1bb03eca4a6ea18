/*
 * Defines a tiered tool item whose digging speed and harvest rules depend on its tier and on a
 * fixed block list passed to its levelled-item base.
 */
package unnamed;

public class SpawnTier extends LevelledItem
{
	private static Block[] variants = new Block[] { 
			Block.roughStone, Block.doubleSlab, 
			Block.slab, Block.stone,
			Block.layeredStone, Block.hardStone,
			Block.metalOre, Block.metalBlock,	
			Block.deepOre, Block.preciousBlock,
			Block.preciousOre, Block.gemOre,
			Block.gemBlock, ModBlocks.rock,
			ModBlocks.ore,	
			ModBlocks.oreBlock,
			ModBlocks.brick,	
			ModBlocks.brickSlab,	
			ModBlocks.metalOre	
	};
	
	public SpawnTier(int id, int tier)
	{
		super(id, 2, tier, variants);
	}
	
	@Override
	public float getStrengthVsBlock(ItemStack stack, Block block)
	{
		// Blocks flagged with special strength always mine at this tool's multiplier, whatever the
		// base rule says.
		return block.hasSpecialStrength? this.multiplier : super.getStrengthVsBlock(stack, block);
	}
	
	@Override
	public boolean canHarvestBlock(Block block)
	{
		// The toughest block needs tier 3, the listed precious ores need tier above 1, metal ore
		// and hard stone need tier above 0, and anything else is harvested only if its material is
		// dirt or sand; a tier-1 tool takes metal ore but not gem ore.
		return block == Block.toughestBlock?tier == 3:
				(block == Block.gemOre||block == Block.preciousOre
				||block == ModBlocks.ore||block == ModBlocks.oreBlock
				||block == Block.rareOre || block == Block.rareOreActive||block == Block.deepOre
				|| block == Block.preciousBlock)?
				tier > 1:
					(block == Block.metalOre||block == Block.hardStone
					||block == ModBlocks.metalOre?
							this.tier > 0:block.material == Material.DIRT
							|| block.material == Material.SAND);
	}
}
