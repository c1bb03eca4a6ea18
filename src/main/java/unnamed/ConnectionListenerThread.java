/*
 * Accepts sockets on the config's server socket while the config's running flag stays set,
 * wrapping each in a numbered client connection that is registered with the config.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import net.minecraft.server.MinecraftServer;

class ConnectionListenerThread extends Thread
{
   final ServerConfig config;
   final MinecraftServer server;

   ConnectionListenerThread(ServerConfig config, String name, MinecraftServer server)
   {
      super(name);
      this.config = config;
      this.server = server;
   }

   @Override
   public void run()
   {
      while(this.config.running)
      {
         try
         {
            // accept blocks until a client connects or fails, so a cleared running flag is only
            // seen after that.
            Socket socket = ServerConfig.getServerSocket(this.config).accept();
            if(socket != null)
            {
               ClientConnection connection = new ClientConnection(this.server, socket, "Connection #" + ServerConfig.getConnectionNumber(this.config));
               ServerConfig.addConnection(this.config, connection);
            }
         }
         catch (IOException e)
         {
            // A failed accept is printed and the loop retries.
            e.printStackTrace();
         }
      }

   }
}
