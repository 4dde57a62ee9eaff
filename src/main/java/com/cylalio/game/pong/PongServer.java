/*
 * Runs the server side of a two-player networked game: it holds one ServerPlayer per player, a mob
 * manager and a level controller, and pushes their state to every connected client. On each engine
 * tick, onUpdate waits for two clients, asks the level controller which mob to spawn, advances
 * mobs and players, and broadcasts spawn, delete, mob, player, death-scene and ammo messages in
 * that order. Outgoing messages come from one shared MessagePool whose flag-to-class table is
 * filled in the constructor, and are recycled to it after sending. Each new connection gets
 * handlers that turn client input into changes on the shared player map or into broadcasts, plus
 * handshake, ping and close handling.
 */
package com.cylalio.game.pong;

import android.util.Log;
import android.util.SparseArray;

import com.cylalio.adt.messages.client.ClientMessageFlags;
import com.cylalio.adt.messages.client.ConnectionCloseClientMessage;
import com.cylalio.adt.messages.client.ConnectionEstablishClientMessage;
import com.cylalio.adt.messages.client.ConnectionPingClientMessage;
import com.cylalio.adt.messages.server.ConnectionEstablishedServerMessage;
import com.cylalio.adt.messages.server.ConnectionPongServerMessage;
import com.cylalio.adt.messages.server.ConnectionRejectedProtocolMissmatchServerMessage;
import com.cylalio.adt.messages.server.ServerMessageFlags;
import com.cylalio.game.pong.adt.messages.client.MovePaddleClientMessage;
import com.cylalio.game.pong.adt.messages.client.MovePlayerClientMessage;
import com.cylalio.game.pong.adt.messages.client.PlayerFireClientMessage;
import com.cylalio.game.pong.adt.messages.client.PlayerReloadClientMessage;
import com.cylalio.game.pong.adt.messages.client.TapWaeponClientMessage;
import com.cylalio.game.pong.adt.messages.server.AddDeathSceneServerMessage;
import com.cylalio.game.pong.adt.messages.server.AddMobServerMessage;
import com.cylalio.game.pong.adt.messages.server.DeleteMobSceneServerMessage;
import com.cylalio.game.pong.adt.messages.server.FirePlayerServerMessage;
import com.cylalio.game.pong.adt.messages.server.ReloadPlayerServerMessage;
import com.cylalio.game.pong.adt.messages.server.SetPaddleIDServerMessage;
import com.cylalio.game.pong.adt.messages.server.SetPlayerWaeponServerMessage;
import com.cylalio.game.pong.adt.messages.server.UpdateMobServerMessage;
import com.cylalio.game.pong.adt.messages.server.UpdatePaddleServerMessage;
import com.cylalio.game.pong.adt.messages.server.UpdatePlayerServerMessage;
import com.cylalio.game.pong.adt.messages.server.UpdateScoreServerMessage;
import com.cylalio.game.pong.adt.messages.server.UpdateScreenBulletsServerMessage;
import com.cylalio.game.pong.util.constants.PongConstants;
import com.cylalio.server.AddMobClass;
import com.cylalio.server.MobsServer;
import com.cylalio.server.ServerLevels;
import com.cylalio.server.ServerPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.andengine.extension.multiplayer.protocol.server.connector.ClientConnector;
import org.andengine.extension.multiplayer.protocol.server.connector.SocketConnectionClientConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;
import org.andengine.extension.multiplayer.protocol.util.MessagePool;
import org.andengine.util.debug.Debug;

/**
 * Extends the socket server so each accepted socket gets a connector from newClientConnector, and
 * is an update handler so the engine drives onUpdate; the implemented constant interfaces supply
 * the message flags and paddle constants used below.
 */
public class PongServer extends
		SocketServer<SocketConnectionClientConnector> 
				implements IUpdateHandler, PongConstants,	ClientMessageFlags, ServerMessageFlags {

	// ===========================================================
	// Fields
	// ===========================================================
	private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();
	/**
	 * Players keyed by the owner IDs of PADDLE_LEFT and PADDLE_RIGHT; read both by onUpdate and by
	 * the client handlers, which look players up by the ID carried in each message.
	 */
	private final SparseArray<ServerPlayer> mServerPlayers = new SparseArray<ServerPlayer>();
	/**
	 * Reusable batch of spawn messages; onUpdate fills, broadcasts and empties it twice per tick,
	 * so it is empty between ticks.
	 */
	private final ArrayList<AddMobServerMessage> mAddMobServerMessages = new ArrayList<AddMobServerMessage>();
	/**
	 * Per-mob position messages, rebuilt from the mob manager each tick, then broadcast and
	 * emptied.
	 */
	private final ArrayList<UpdateMobServerMessage> mUpdateMobServerMessages = new ArrayList<UpdateMobServerMessage>();
	private final ArrayList<UpdatePlayerServerMessage> mUpdatePlayerServerMessages = new ArrayList<UpdatePlayerServerMessage>();
	private final ArrayList<AddDeathSceneServerMessage> mAddDeathSceneServerMessages = new ArrayList<AddDeathSceneServerMessage>();
	/**
	 * One delete message per index returned by the mob manager's Update, broadcast before that
	 * manager's removing() runs.
	 */
	private final ArrayList<DeleteMobSceneServerMessage> mDeleteMobSceneServerMessages = new ArrayList<DeleteMobSceneServerMessage>();
	/**
	 * Ammo messages, one per player, built in the same loop as the player position messages.
	 */
	private final ArrayList<UpdateScreenBulletsServerMessage> mUpdateScreenBulletsServerMessages = new ArrayList<UpdateScreenBulletsServerMessage>();

	/**
	 * Mob manager: given the tick time, level and players each tick, it reports mobs to add and
	 * indices to remove, and exposes each mob's position by index.
	 */
	private MobsServer mymobs = new MobsServer();
	/**
	 * Level controller whose LevelsUpdate result picks the spawn case in onUpdate and whose getLvl
	 * value is passed to the mob manager.
	 */
	private ServerLevels levels = new ServerLevels();
	// ===========================================================
	// Constructors
	// ===========================================================

	public PongServer(
			final SocketConnectionClientConnector.ISocketConnectionClientConnectorListener pSocketConnectionClientConnectorListener) {
		// Listens on port 4444 with the caller's connector listener and a default server listener.
		super(4444,
				pSocketConnectionClientConnectorListener,
				new ISocketServerListener.DefaultSocketServerListener());

		// The flag table must be filled before any handler or tick calls obtainMessage, since
		// obtainMessage finds the message class by its flag.
		this.initMessagePool();

		// Both players exist before any client connects, so handlers and ticks can look them up as
		// soon as messages arrive.
		ServerPlayer sP1 = new ServerPlayer(0, 200, 200);
		ServerPlayer sP2 = new ServerPlayer(1, 300, 300);
		
		// Stored under the paddle constants' owner IDs; clients must send these IDs in their
		// messages for the handler lookups to find a player.
		this.mServerPlayers.put(PADDLE_LEFT.getOwnerID(), sP1);
		this.mServerPlayers.put(PADDLE_RIGHT.getOwnerID(), sP2);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	private void initMessagePool() {
		// Each registration pairs a flag with a message class; every cast after obtainMessage in
		// this class depends on these pairings.
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED,
				ConnectionEstablishedServerMessage.class); 
		this.mMessagePool.registerMessage(//pool poruka 
				FLAG_MESSAGE_SERVER_CONNECTION_PONG,
				ConnectionPongServerMessage.class);
		this.mMessagePool.registerMessage(FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH, ConnectionRejectedProtocolMissmatchServerMessage.class);
		this.mMessagePool.registerMessage(
				(short) -32768,
				UpdateScoreServerMessage.class);
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_UPDATE_PADDLE,
				UpdatePaddleServerMessage.class);
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_UPDATE_PLAYER,
				UpdatePlayerServerMessage.class);
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_SET_PLAYER_WAEPON,
				SetPlayerWaeponServerMessage.class);
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_FIRE_PLAYER,
				FirePlayerServerMessage.class);		
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_RELOAD_PLAYER,
				ReloadPlayerServerMessage.class);		
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_ADD_MOB,
				AddMobServerMessage.class);	
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_UPDATE_MOB,
				UpdateMobServerMessage.class);			
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_ADD_DEATH_SCENE,
				AddDeathSceneServerMessage.class);			
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_DELETE_MOB_SCENE,
				DeleteMobSceneServerMessage.class);		
		this.mMessagePool.registerMessage(
				FLAG_MESSAGE_SERVER_UPDATE_SCREEN_BULLETS,
				UpdateScreenBulletsServerMessage.class);	
	}
	
	/**
	 * Returns min inclusive to max exclusive, since nextInt(n) yields 0 to n-1: randRange(100,
	 * 780) gives 100 to 779. max must exceed min or nextInt throws IllegalArgumentException. A
	 * fresh Random is built on each call.
	 */
	private int randRange(int min, int max) {
		return new Random().nextInt((max - min)) + min;
	}
	
	/**
	 * Each group of messages is built, broadcast and emptied before the next is built; an
	 * IOException in a broadcast loop is logged and skips only the rest of that try block.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mClientConnectors.size() < 2) return; //the round begins once both players are connected
		final float dt = pSecondsElapsed;
		
		// removelist and addmoblist are replaced below by the lists the mob manager returns, so
		// these new instances are only starting values.
		ArrayList<Integer> removelist = new ArrayList<Integer>();
		ArrayList<AddMobClass> addmoblist = new ArrayList<AddMobClass>();
		final SparseArray<ServerPlayer> sP = PongServer.this.mServerPlayers;
		final ArrayList<AddMobServerMessage> addMobServerMessages = this.mAddMobServerMessages;
		final ArrayList<UpdateMobServerMessage> updateMobServerMessages = this.mUpdateMobServerMessages;
		final ArrayList<UpdatePlayerServerMessage> updatePlayerServerMessages = this.mUpdatePlayerServerMessages;
		final ArrayList<AddDeathSceneServerMessage> addDeathSceneServerMessages = this.mAddDeathSceneServerMessages;
		final ArrayList<DeleteMobSceneServerMessage> deleteMobSceneServerMessages = this.mDeleteMobSceneServerMessages;	
		final ArrayList<UpdateScreenBulletsServerMessage> updateScreenBulletsServerMessages = this.mUpdateScreenBulletsServerMessages;
		removelist.clear();
				
		
		//add level mob control
		switch (levels.LevelsUpdate(dt, mymobs)) {
		// LevelsUpdate returns a spawn code: 0 and 20 to 24 place that mob type at a random point
		// with x in 100..779 and y in 150..459; 1 to 5 place it at (-10, -10); any other code
		// spawns nothing this tick. The code itself is sent as the mob type.
		case 0:

			final AddMobServerMessage addmob0 = (AddMobServerMessage) this.mMessagePool
					.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
			addmob0.set(0, randRange(100,780), randRange(150,460));
			addMobServerMessages.add(addmob0);
			break;
			
		case 1:

			final AddMobServerMessage addmob1 = (AddMobServerMessage) this.mMessagePool
					.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
			addmob1.set(1, -10, -10);
			addMobServerMessages.add(addmob1);
			break;	
			
		case 2:

				final AddMobServerMessage addmob2 = (AddMobServerMessage) this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
				addmob2.set(2, -10, -10);
				addMobServerMessages.add(addmob2);
				break;
				
		case 3:

				final AddMobServerMessage addmob3 = (AddMobServerMessage) this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
				addmob3.set(3, -10, -10);
				addMobServerMessages.add(addmob3);
				break;		
				
		case 4:

				final AddMobServerMessage addmob4 = (AddMobServerMessage) this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
				addmob4.set(4, -10, -10);
				addMobServerMessages.add(addmob4);
				break;		
				
		case 5:

				final AddMobServerMessage addmob5 = (AddMobServerMessage) this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
				addmob5.set(5, -10, -10);
				addMobServerMessages.add(addmob5);
				break;					
				
				
		case 20:

			final AddMobServerMessage addmob20 = (AddMobServerMessage) this.mMessagePool
					.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
			addmob20.set(20, randRange(100,780), randRange(150,460));
			addMobServerMessages.add(addmob20);
			break;
		case 21:

			final AddMobServerMessage addmob21 = (AddMobServerMessage) this.mMessagePool
					.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
			addmob21.set(21, randRange(100,780), randRange(150,460));
			addMobServerMessages.add(addmob21);
			break;	
			
		case 22:

				final AddMobServerMessage addmob22 = (AddMobServerMessage) this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
				addmob22.set(22, randRange(100,780), randRange(150,460));
				addMobServerMessages.add(addmob22);
				break;
				
		case 23:

				final AddMobServerMessage addmob23 = (AddMobServerMessage) this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
				addmob23.set(23, randRange(100,780), randRange(150,460));
				addMobServerMessages.add(addmob23);
				break;		
				
		case 24:

				final AddMobServerMessage addmob24 = (AddMobServerMessage) this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
				addmob24.set(24, randRange(100,780), randRange(150,460));
				addMobServerMessages.add(addmob24);
				break;					
		}			
		
		
		
		
	    // Level spawns are broadcast on their own, before the mob manager's Update runs for this
	    // tick.
	    try {
			for (int i = 0; i < addMobServerMessages.size(); i++) {
				this.sendBroadcastServerMessage(addMobServerMessages.get(i));
			} 
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
		
		// Emptied so the next batch holds only the mob manager's spawns.
		addMobServerMessages.clear();
		// Update gets the tick time, current level and players, and its result is used as the list
		// of mob indices to delete; getAddMobs then supplies the mobs to announce, each with a
		// type and position.
		removelist = mymobs.Update(dt, levels.getLvl(), sP); 
		addmoblist = mymobs.getAddMobs();
		for (int i = 0; i < addmoblist.size(); i++) {

			final AddMobServerMessage addmob = (AddMobServerMessage) this.mMessagePool
					.obtainMessage(FLAG_MESSAGE_SERVER_ADD_MOB);
			addmob.set(addmoblist.get(i).getType(), addmoblist.get(i).getThisX(), addmoblist.get(i).getThisY());
			addMobServerMessages.add(addmob);
		}

	    try {
			for (int i = 0; i < addMobServerMessages.size(); i++) {
				this.sendBroadcastServerMessage(addMobServerMessages.get(i));
			} 
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
		
		addMobServerMessages.clear();
		// Cleared after its entries were copied into messages, so the same mobs are not announced
		// again next tick.
		mymobs.clearAddMobs();
		addmoblist.clear();
		
		// One delete per returned index: removelist [3, 7] broadcasts deletes for mobs 3 and 7.
		for (int i = 0; i < removelist.size(); i++) {

			final DeleteMobSceneServerMessage deletemob = (DeleteMobSceneServerMessage) this.mMessagePool
					.obtainMessage(FLAG_MESSAGE_SERVER_DELETE_MOB_SCENE);
			deletemob.set(removelist.get(i));
			deleteMobSceneServerMessages.add(deletemob);
		}
		
	    try {
			for (int i = 0; i < deleteMobSceneServerMessages.size(); i++) {
				this.sendBroadcastServerMessage(deleteMobSceneServerMessages.get(i));
			} 
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
		
	    deleteMobSceneServerMessages.clear();
	    // removing() runs only after the deletes were sent, so clients receive the indices as they
	    // stood before removal.
	    mymobs.removing();
		removelist.clear();
	    
	    
	    // One update per remaining mob, sending index i with that mob's x and y; the first field
	    // is always 0.
	    for( int i = 0; i<mymobs.mobsSize(); i++){
	    	final UpdateMobServerMessage updatemob= (UpdateMobServerMessage) this.mMessagePool
					.obtainMessage(FLAG_MESSAGE_SERVER_UPDATE_MOB);

			updatemob.set(0, i, mymobs.getMobX(i), mymobs.getMobY(i));

			updateMobServerMessages.add(updatemob);
	    }
	
		
		
	    try {
			for (int i = 0; i < updateMobServerMessages.size(); i++) {
				this.sendBroadcastServerMessage(updateMobServerMessages.get(i));
			} 
	    } catch (final IOException e) {
	        Debug.e(e);
	    }

	    updateMobServerMessages.clear();

			
		
		// get(i) looks up by key, not position, so these loops reach every player only when the
		// keys are 0 to size - 1; UpdateAll runs for all players before any position is read.
		for(int i = 0; i<sP.size(); i++){
			sP.get(i).UpdateAll(dt);
		}
		
		for(int i = 0; i<sP.size(); i++){

			// paddleID is the key at index i and is the ID both messages carry; the position is
			// read by that key while velocity and ammo use get(i), which agree when key equals
			// index.
			final int paddleID = sP.keyAt(i);
			sP.get(i).updateVelocity(pSecondsElapsed);
			final float paddleX = sP.get(paddleID).getPlayerX();
			final float paddleY = sP.get(paddleID).getPlayerY();
	
			final UpdatePlayerServerMessage updatePlayerServerMessage = (UpdatePlayerServerMessage) this.mMessagePool
					.obtainMessage(FLAG_MESSAGE_SERVER_UPDATE_PLAYER);
	
			updatePlayerServerMessage.set(paddleID, paddleX, paddleY);
	
			updatePlayerServerMessages.add(updatePlayerServerMessage);
			
			final UpdateScreenBulletsServerMessage updatebullets = (UpdateScreenBulletsServerMessage) this.mMessagePool
					.obtainMessage(FLAG_MESSAGE_SERVER_UPDATE_SCREEN_BULLETS);		
			
			
			// Sends the ten per-weapon ammo counts in the fixed order Magnum, Mp5, Grenade,
			// Shutgun, Uzi, Grenadelauncher, M4, Sniper, Duplete, Minigun.
			updatebullets.set(paddleID, sP.get(i).getBulletsMagnum(), sP.get(i).getBulletsMp5(), sP.get(i).getBulletsGrenade(), sP.get(i).getBulletsShutgun(), sP.get(i).getBulletsUzi(), sP.get(i).getBulletsGrenadelauncher(), sP.get(i).getBulletsM4(), sP.get(i).getBulletsSniper(), sP.get(i).getBulletsDuplete(), sP.get(i).getBulletsMinigun());
			
			updateScreenBulletsServerMessages.add(updatebullets);
			
		}
		
		

		/* Send all updated players, death scenes and bullet counts. */ 
		
		try {
			// Players, death scenes and ammo share one try, so an IOException here skips every
			// remaining send of the tick, unlike the separate tries above.
			for (int i = 0; i < updatePlayerServerMessages.size(); i++) {
				this.sendBroadcastServerMessage(updatePlayerServerMessages.get(i));
			}
			for (int i = 0; i < addDeathSceneServerMessages.size(); i++){	
				this.sendBroadcastServerMessage(addDeathSceneServerMessages.get(i));
			}
			for (int i = 0; i <updateScreenBulletsServerMessages.size(); i++){
				this.sendBroadcastServerMessage(updateScreenBulletsServerMessages.get(i));
			}
		} catch (final IOException e) {
			Debug.e(e);
		}

		// Every batch is recycled to the pool and emptied so the next tick starts with empty
		// lists.
		this.mMessagePool.recycleMessages(updatePlayerServerMessages);
		updatePlayerServerMessages.clear();
		this.mMessagePool.recycleMessages(addMobServerMessages);
		addMobServerMessages.clear();
		this.mMessagePool.recycleMessages(updateMobServerMessages);
		updateMobServerMessages.clear();
		this.mMessagePool.recycleMessages(addDeathSceneServerMessages);
		addDeathSceneServerMessages.clear();
		this.mMessagePool.recycleMessages(deleteMobSceneServerMessages);
		deleteMobSceneServerMessages.clear();
		this.mMessagePool.recycleMessages(updateScreenBulletsServerMessages);
		updateScreenBulletsServerMessages.clear();		

		
	}

	/**
	 * Does nothing: players, mobs and levels keep their state.
	 */
	@Override
	public void reset() {

	}

	/**
	 * Called for each accepted socket: registers one handler per client message flag on the new
	 * connector, then sends it its paddle ID.
	 */
	@Override
	protected SocketConnectionClientConnector newClientConnector(
			final SocketConnection pSocketConnection) throws IOException {
		final SocketConnectionClientConnector clientConnector = new SocketConnectionClientConnector(
				pSocketConnection);

		clientConnector.registerClientMessage(
				FLAG_MESSAGE_CLIENT_MOVE_PADDLE,
				MovePaddleClientMessage.class,
				new IClientMessageHandler<SocketConnection>() {

					@Override
					public void onHandleMessage(
							final ClientConnector<SocketConnection> pClientConnector,
							final IClientMessage pClientMessage)
							throws IOException {
					}
		});
		
		clientConnector.registerClientMessage(
				FLAG_MESSAGE_CLIENT_MOVE_PLAYER,
				MovePlayerClientMessage.class,
				new IClientMessageHandler<SocketConnection>() {

					@Override
					public void onHandleMessage(
							final ClientConnector<SocketConnection> pClientConnector,
							final IClientMessage pClientMessage)
							throws IOException {
						final MovePlayerClientMessage movePlayerClientMessage = (MovePlayerClientMessage) pClientMessage;

						// mPaddleID must be a key stored in the constructor; SparseArray.get
						// returns null for any other key, and the call below would then throw
						// NullPointerException.
						final ServerPlayer serverPlayer = PongServer.this.mServerPlayers
								.get(movePlayerClientMessage.mPaddleID);

						/* Update player movement. */
						serverPlayer.lastDXDY(movePlayerClientMessage.mX, movePlayerClientMessage.mY);
					}
		});	clientConnector.registerClientMessage(
				FLAG_MESSAGE_CLIENT_PLAYER_FIRE,
				PlayerFireClientMessage.class,
				new IClientMessageHandler<SocketConnection>() {

					@Override
					public void onHandleMessage(
							final ClientConnector<SocketConnection> pClientConnector,
							final IClientMessage pClientMessage)
							throws IOException {
						final PlayerFireClientMessage playerFire = (PlayerFireClientMessage) pClientMessage;

						final ServerPlayer serverPlayer = PongServer.this.mServerPlayers
								.get(playerFire.mPlayerID);

						// Fire() picks the outcome: 2 broadcasts a fire message carrying the
						// player ID, the active weapon ID, a 0 and the player's current position,
						// then recycles it; 3 or any other value sends nothing.
						switch(serverPlayer.Fire()){
						case 2: 	final FirePlayerServerMessage fireServerMessage =(FirePlayerServerMessage) PongServer.this.mMessagePool
																			.obtainMessage(FLAG_MESSAGE_SERVER_FIRE_PLAYER);
								fireServerMessage.set(playerFire.mPlayerID, PongServer.this.mServerPlayers
										.get(playerFire.mPlayerID).getActiveWaeponID(), 0, PongServer.this.mServerPlayers
										.get(playerFire.mPlayerID).getPlayerX(), PongServer.this.mServerPlayers
										.get(playerFire.mPlayerID).getPlayerY());

						
						try {
							PongServer.this.sendBroadcastServerMessage(fireServerMessage);
						} catch (final IOException e) {
						        Debug.e(e);
						}
							PongServer.this.mMessagePool.recycleMessage(fireServerMessage);
									break;
							
						case 3:			
								break;
						}
					}
		});	
		
		
		clientConnector.registerClientMessage(
				FLAG_MESSAGE_CLIENT_PLAYER_RELOAD,
				PlayerReloadClientMessage.class,
				new IClientMessageHandler<SocketConnection>() {

					@Override
					public void onHandleMessage(
							final ClientConnector<SocketConnection> pClientConnector,
							final IClientMessage pClientMessage)
							throws IOException {
						Log.d("register fire on server", "register fire on server");
						final PlayerReloadClientMessage playerReload = (PlayerReloadClientMessage) pClientMessage; 

						/* Update reload. */ 
						final ReloadPlayerServerMessage reloadServerMessage =(ReloadPlayerServerMessage) PongServer.this.mMessagePool
								.obtainMessage(FLAG_MESSAGE_SERVER_RELOAD_PLAYER);	
							
						
						
								// The reload broadcast carries the player ID and a fixed 0; no
								// ServerPlayer is read or changed here.
								reloadServerMessage.set(playerReload.mPlayerID, 0);
					
						try {
								PongServer.this.sendBroadcastServerMessage(reloadServerMessage);
							} catch (final IOException e) {
								Debug.e(e);
							}	
								PongServer.this.mMessagePool.recycleMessage(reloadServerMessage);
					}
		});
		
		
		
		clientConnector.registerClientMessage(
				FLAG_MESSAGE_CLIENT_TAP_WAEPON,
				TapWaeponClientMessage.class,
				new IClientMessageHandler<SocketConnection>() {

					@Override
					public void onHandleMessage(
							final ClientConnector<SocketConnection> pClientConnector,
							final IClientMessage pClientMessage)
							throws IOException {
						final TapWaeponClientMessage tapwaeponclientmessage = (TapWaeponClientMessage) pClientMessage;						
						
						final SetPlayerWaeponServerMessage setPlayerWaeponServerMessage = (SetPlayerWaeponServerMessage) PongServer.this.mMessagePool
								.obtainMessage(FLAG_MESSAGE_SERVER_SET_PLAYER_WAEPON);

								
						// returnWaepon is read before tapOnWaepon runs, so the broadcast carries
						// the value from before the tap is applied to the player.
						setPlayerWaeponServerMessage.set(tapwaeponclientmessage.mPlayerID, tapwaeponclientmessage.mWaeponID, PongServer.this.mServerPlayers
								.get(tapwaeponclientmessage.mPlayerID).returnWaepon(tapwaeponclientmessage.mWaeponID));
								
						PongServer.this.mServerPlayers
								.get(tapwaeponclientmessage.mPlayerID).tapOnWaepon(tapwaeponclientmessage.mWaeponID);
						
						try {
							PongServer.this.sendBroadcastServerMessage(setPlayerWaeponServerMessage);
						} catch (final IOException e) {
						        Debug.e(e);
						}
							PongServer.this.mMessagePool.recycleMessage(setPlayerWaeponServerMessage);

					}
		});		
		
		/* Handshake handlers */
		
		clientConnector.registerClientMessage(
				FLAG_MESSAGE_CLIENT_CONNECTION_CLOSE,
				ConnectionCloseClientMessage.class,
				new IClientMessageHandler<SocketConnection>() {
	
					@Override
					public void onHandleMessage(
							final ClientConnector<SocketConnection> pClientConnector,
							final IClientMessage pClientMessage)
							throws IOException {
						// Ends this client's connection when it asks to close.
						pClientConnector.terminate();
					}
				});

		clientConnector
				.registerClientMessage(
						FLAG_MESSAGE_CLIENT_CONNECTION_ESTABLISH,
						ConnectionEstablishClientMessage.class,
						new IClientMessageHandler<SocketConnection>() {
							@Override
							public void onHandleMessage(
									final ClientConnector<SocketConnection> pClientConnector,
									final IClientMessage pClientMessage)
									throws IOException {
								final ConnectionEstablishClientMessage connectionEstablishClientMessage = (ConnectionEstablishClientMessage) pClientMessage;
								// Only protocol version 1 is accepted; any other version gets a
								// rejection naming 1 as the expected version, sent to this client
								// alone, and the connection is left open.
								if (connectionEstablishClientMessage
										.getProtocolVersion() == 1) {
									final ConnectionEstablishedServerMessage connectionEstablishedServerMessage = (ConnectionEstablishedServerMessage) PongServer.this.mMessagePool
											.obtainMessage(FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED);
									try {
										pClientConnector
												.sendServerMessage(connectionEstablishedServerMessage);
									} catch (final IOException e) {
										Debug.e(e);
									}
									PongServer.this.mMessagePool
											.recycleMessage(connectionEstablishedServerMessage);
								} else {
									final ConnectionRejectedProtocolMissmatchServerMessage connectionRejectedProtocolMissmatchServerMessage = (ConnectionRejectedProtocolMissmatchServerMessage) PongServer.this.mMessagePool
											.obtainMessage(FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH);
									connectionRejectedProtocolMissmatchServerMessage
											.setProtocolVersion((short) 1);
									try {
										pClientConnector
												.sendServerMessage(connectionRejectedProtocolMissmatchServerMessage);
									} catch (final IOException e) {
										Debug.e(e);
									}
									PongServer.this.mMessagePool
											.recycleMessage(connectionRejectedProtocolMissmatchServerMessage);
								}
							}

						});

		clientConnector
				.registerClientMessage(
						FLAG_MESSAGE_CLIENT_CONNECTION_PING,
						ConnectionPingClientMessage.class,
						new IClientMessageHandler<SocketConnection>() {
							@Override
							public void onHandleMessage(
									final ClientConnector<SocketConnection> pClientConnector,
									final IClientMessage pClientMessage)
									throws IOException {
								final ConnectionPongServerMessage connectionPongServerMessage = (ConnectionPongServerMessage) PongServer.this.mMessagePool
										.obtainMessage(FLAG_MESSAGE_SERVER_CONNECTION_PONG);
								// The ping's timestamp is copied unchanged into the pong, which
								// goes only to the pinging client.
								connectionPongServerMessage.setTimestamp(((ConnectionPingClientMessage) pClientMessage).getTimestamp());
								try {
									pClientConnector
											.sendServerMessage(connectionPongServerMessage);
								} catch (final IOException e) {
									Debug.e(e);
								}
								PongServer.this.mMessagePool
										.recycleMessage(connectionPongServerMessage);
							}
						});
		
		// The ID sent is the number of connectors the server holds when this runs; the message is
		// built with new rather than taken from the pool, and is sent before the connector is
		// returned.
		clientConnector.sendServerMessage(new SetPaddleIDServerMessage(
				PongServer.this.mClientConnectors.size()));
		
		
		return clientConnector;
	}
}
