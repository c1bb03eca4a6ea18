/*
 * A one-slot essence inventory plus an integer counter, both saved to NBT ahead of the parent's
 * data; the slot argument is ignored, and loading rebuilds the stack from its stored count.
 */
package unnamed;

public class CounterStack extends ParticleOptions implements Inventory{

	ItemStack stack;
	public int counter = 0;
	
	public CounterStack(){
		stack = new ItemStack(Items.essence, 0);
	}
	
	@Override
	public int getSize() {
		return 1;
	}

	@Override
	public ItemStack getStack(int slot){
		return stack;
	}

	public ItemStack decreaseStack(int slot,
			int amount) {
		// Returns what remains: taking more than is held swaps in a fresh empty stack, so 3 held
		// and 5 asked gives 0.
		if(amount>stack.count){
			stack = new ItemStack(Items.essence, 0);
		}else{
			stack.count-=amount;
		}
		return stack;
	}

	public void setStack(int slot,
			ItemStack stack) {
		this.stack = stack;
	}
	
	public String getDescription() {
        return "unused";
    }

	public int getMaxCount() {
        return 64;
    }

	@Override
    public void writeNbt(NbtCompound tag)
    {     
        tag.putInt("counter", counter);
        tag.putInt("count", stack.count);
        super.writeNbt(tag);
    }

	@Override
    public void readNbt(NbtCompound tag)
    {     
        counter = tag.getInt("counter");
        stack = new ItemStack(Items.essence, tag.getInt("count"));
        super.readNbt(tag);
    }
	
}
