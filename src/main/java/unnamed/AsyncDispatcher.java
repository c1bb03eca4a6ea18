package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AsyncDispatcher extends Thread
{
	
	/**
	 * Matches on chunkX and chunkZ only. It needs instance to exist, which dispatch ensures first.
	 */
	public static boolean containsPair(PairHolder pair) 
	{
		for (PairHolder queued : instance.queue)
		{
			
			if (queued.chunkX==pair.chunkX && queued.chunkZ==pair.chunkZ) return true;
		
		}
		
		return false;
		
	}

	public static boolean async = false;
	
	// Runs the pair's chunk population on the worker thread when async is set, otherwise right away.
	public static void dispatch (PairHolder pair, WorldChunkGenerator generator) 
	{
		if (async)
	
		{
			
			if (instance == null) 
			{
				
				instance = new AsyncDispatcher();
				// The worker never returns, so it must not keep the process alive.
				instance.setDaemon(true);
				
			}
			
			
			if (!instance.isAlive()) instance.start();
			
			instance.busy = true;
			
			if (!containsPair(pair)) instance.queue.add(pair);
			
			instance.busy = false;
		}
		
		else {
			
			pair.generator.populateChunk(pair.provider, pair.chunkX, pair.chunkZ);
			
		}
		
	}

	public static AsyncDispatcher instance = null;
	
	

	List <DispatchHandler> handlers = new ArrayList<DispatchHandler>();
	
	
	
	// The main thread adds while the worker reads and removes.
	public List <PairHolder> queue = new CopyOnWriteArrayList<PairHolder>();
	
	public volatile boolean busy = false;
	
	@Override
	public void run() 
	{
		
		while (true)
		{
			
			if (queue.size()>0) 
				{
								
				while(busy) {} // holds this thread while the world gen thread is doing something with the queue.
				
				PairHolder pair = queue.get(0);
				
				try {
					
					pair.generator.populateChunk(pair.provider, pair.chunkX, pair.chunkZ);
					
				} catch (Exception e) // a failure is reported, and the pair is dropped
				{
					e.printStackTrace();
				}
				
				// The pair leaves the queue only after generation, even a failed one, so
				// containsPair still sees it meanwhile and it isn't queued again.
				queue.remove(0);
				
				}
			
			try {
				// One pair per pass plus this 16 ms sleep caps the rate near 62 pairs per second.
				Thread.sleep(16);
			} catch (InterruptedException e) {
				
				e.printStackTrace();
			}
		}
	}
	
	
}
