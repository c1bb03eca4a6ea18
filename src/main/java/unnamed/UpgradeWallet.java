/*
 * Tracks an entity's balance, its total deposits, a base reward raised by reward items, and one
 * unlock flag per upgrade; isUnlocked reads those flags.
 */
package unnamed;

public class UpgradeWallet extends WalletBase
{
	public int baseReward = 200;
	private long balance = 0;
	
	public long totalDeposited = 0;
	public boolean healthBoostUnlocked = false;
	public boolean armorUnlocked = false;
	public boolean dashUnlocked = false;
	public boolean quickReviveUnlocked = false;
	
	
	public UpgradeWallet(Entity entity)
	{
		super(entity);
	}
	
	@Override
	public boolean accept(ItemStack stack)
	{
		if (stack.id == Item.rewardItem.shiftedId)
    	{
    		// increase base reward 
    		baseReward += stack.count;
    		// Returning here means reward items never reach WalletBase.accept.
    		return true;
    	}
		return super.accept(stack);
	}
	
	public long getBalance()
	{
		return balance;
	}
	
	public boolean adjustBalance(long amount)
	{
		if (amount < 0)
		{
			// Withdrawing -150 from a balance of 100 fails and changes nothing; -100 succeeds and
			// leaves 0.
			if (balance < (amount * -1))
			{
				return false;
			}
		}
		else
		{
			// Only non-negative amounts add to totalDeposited; withdrawals never lower it.
			totalDeposited += amount;
		}
		
		balance += amount;
		return true;
	}
	
	public boolean isUnlocked(Upgrade upgrade)
	{
		switch (upgrade)
		{
			case Armor:
			{
				return armorUnlocked;
			}
			case Dash:
			{
				return dashUnlocked;
			}
			case HealthBoost:
			{
				return healthBoostUnlocked;
			}
			case QuickRevive:
			{
				return quickReviveUnlocked;
			}
			default:
			{
				return false;
			}
		}
	}
	
}
