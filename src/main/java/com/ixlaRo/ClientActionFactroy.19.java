package com.ixlaRo;
import com.ixlaRo.bean.reader.PlayerBeanReader;
import com.ixlaRo.bean.reader.PlayerRankReader;
import com.ixlaRo.bean.reader.PlayerReportBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.ixlaRo.bean.reader.TowerItemReader;
import com.ixlaRo.bean.reader.TowerNpcReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.tower.RanksResponse;
import com.common.controller.tower.TowerItemsResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.controller.user.CreateResponse;
import com.common.controller.user.PlayerNameResponse;
import com.common.valueObject.PlayerBean;
import com.common.valueObject.PlayerRank;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TowerItem;
import com.common.valueObject.TowerNpc;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Holds one IReader per server reply. Each one reads fields in exactly the order the server writes
 * them and passes the finished response to the handler returned by _access$0. DataInputStream
 * reads ints as 4 big-endian bytes and booleans as one byte, where any nonzero byte is true.
 */
public class ClientActionFactroy {
		
	/**
	 * 爬塔-增加重置次数
	 */
	public class Tower_addReset_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			TowerPageResponse response = new TowerPageResponse();
			// ControllerResponse.read consumes the shared part of the reply first, and the tower
			// fields follow it directly in the stream. Reading anything before this call would
			// shift every later field.
			ControllerResponse.read(response, is);
			// The eight ints come first, in this order, followed later by six booleans. Swapping
			// two reads of the same type raises no error; it only puts values into the wrong
			// fields.
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			// A presence flag precedes the object. When it is false, no TowerNpc bytes follow and
			// preNpc stays unset.
			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			// Example: the bytes 01, 00 00 00 02, 01, 00 02 'a' 'b', 00 give an array of length 2
			// holding "ab" and null. readUTF takes a 2-byte length followed by modified UTF-8.
			if(is.readBoolean()){
				// A count of zero gives an empty array, which differs from a false outer flag that
				// leaves battleReport unset. A negative count throws NegativeArraySizeException.
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					// Each slot has its own flag. A false flag leaves that entry null, so
					// consumers of battleReport can see null entries.
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				// Unlike the object arrays, the ints carry no per-entry flag. For example, 01, 00
				// 00 00 03 is followed by exactly 12 bytes of values.
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				// Null slots are possible here as well. TowerNpcReader.read consumes the bytes for
				// an entry only when its flag is true.
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			// The handler is called only after every field has been read. A truncated stream
			// throws EOFException first, so the handler never receives a partly filled response.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerAddResetRes(response);
		}
		
	}
	
	/**
	 * 爬塔-挑战NPC
	 */
	public class Tower_attack_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This reads the same TowerPageResponse layout as Tower_addReset_Reader. A field added
			// to that message has to be added at the same position in every reader that parses it.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerAttackRes(response);
		}
		
	}
	
	/**
	 * 爬塔 开启自动战斗
	 */
	public class Tower_autoAttack_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This uses the shared TowerPageResponse layout and must stay in step with the other
			// tower page readers.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerAutoAttackRes(response);
		}
		
	}
	
	/**
	 * 爬塔-道具列表
	 */
	public class Tower_items_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// The item list uses the same scheme: an outer flag, a count, then one flag per entry.
			// Entries whose flag is false stay null.
			TowerItemsResponse response = new TowerItemsResponse();
			ControllerResponse.read(response, is);

			if(is.readBoolean()){
				TowerItem[] element = new TowerItem[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerItem();
						TowerItemReader.read(element[i],is);
					}
				}
				response.setTowerItems(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerItemsRes(response);
		}
		
	}
	
	/**
	 * 爬塔-页面信息
	 */
	public class Tower_pageInfo_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This uses the shared TowerPageResponse layout and must stay in step with the other
			// tower page readers.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerPageInfoRes(response);
		}
		
	}
	
	/**
	 * 爬塔-玩家排名
	 */
	public class Tower_rank_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// A false outer flag leaves ranks unset, and an entry whose flag is false stays null
			// in the array.
			RanksResponse response = new RanksResponse();
			ControllerResponse.read(response, is);

			if(is.readBoolean()){
				PlayerRank[] element = new PlayerRank[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new PlayerRank();
						PlayerRankReader.read(element[i],is);
					}
				}
				response.setRanks(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerRankRes(response);
		}
		
	}
	
	/**
	 * 爬塔-重置
	 */
	public class Tower_reset_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This uses the shared TowerPageResponse layout and must stay in step with the other
			// tower page readers.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerResetRes(response);
		}
		
	}
	
	/**
	 * 爬塔-跳过
	 */
	public class Tower_skip_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This uses the shared TowerPageResponse layout and must stay in step with the other
			// tower page readers.
			TowerPageResponse response = new TowerPageResponse();
			ControllerResponse.read(response, is);
			response.setAutoGolds(is.readInt());
			response.setCopper(is.readInt());
			response.setCureInjureCopper(is.readInt());
			response.setCurrId(is.readInt());
			response.setExp(is.readInt());
			response.setFood(is.readInt());
			response.setHistoryMax(is.readInt());
			response.setItem(is.readInt());

			if(is.readBoolean()){
				TowerNpc element = new TowerNpc();
				TowerNpcReader.read(element,is);
				response.setPreNpc(element);
			}

			response.setRelife(is.readInt());
			response.setReset(is.readInt());
			response.setResetGolds(is.readInt());
			response.setAddReset(is.readBoolean());
			response.setCanAuto(is.readBoolean());
			response.setEverAddTroop(is.readBoolean());
			response.setFinish(is.readBoolean());
			response.setPreWin(is.readBoolean());
			response.setPrebattle(is.readBoolean());

			if(is.readBoolean()){
				String[] element = new String[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = is.readUTF();
					}
				}
				response.setBattleReport(element);
			}

			if(is.readBoolean()){
				int[] element = new int[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					element[i] = is.readInt();
				}
				response.setSkipIds(element);
			}

			if(is.readBoolean()){
				TowerNpc[] element = new TowerNpc[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new TowerNpc();
						TowerNpcReader.read(element[i],is);
					}
				}
				response.setTowerNpcs(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerSkipRes(response);
		}
		
	}
	
	/**
	 * 爬塔-开始自动爬塔
	 */
	public class Tower_starAuto_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This reply carries only the shared part, so nothing is read after
			// ControllerResponse.read.
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerStarAutoRes(response);
		}
		
	}
	
	/**
	 * 查看阵容
	 */
	public class Tower_viewNpc_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// Heroes are read before reports, and that order has to match the stream. Each array
			// can be absent as a whole, and each entry can be null.
			ViewExerResponse response = new ViewExerResponse();
			ControllerResponse.read(response, is);

			if(is.readBoolean()){
				SimpleHeroBean[] element = new SimpleHeroBean[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new SimpleHeroBean();
						SimpleHeroBeanReader.read(element[i],is);
					}
				}
				response.setHeroes(element);
			}

			if(is.readBoolean()){
				PlayerReportBean[] element = new PlayerReportBean[is.readInt()];
				for (int i = 0; i < element.length; i++) {
					if(is.readBoolean()){
						element[i] = new PlayerReportBean();
						PlayerReportBeanReader.read(element[i],is);
					}
				}
				response.setReports(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTowerViewNpcRes(response);
		}
		
	}
	
	/**
	 * 增加治疗资金
	 */
	public class Troop_addCureFund_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			// This reply carries only the shared part, so nothing is read after
			// ControllerResponse.read.
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopAddCureFundRes(response);
		}
		
	}
	
	/**
	 * 取消士兵生产
	 */
	public class Troop_cancelProduce_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopCancelProduceRes(response);
		}
		
	}
	
	/**
	 * 治疗全部伤兵（军营）
	 */
	public class Troop_cureAllInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopCureAllInjureTroopsRes(response);
		}
		
	}
	
	/**
	 * 治疗伤兵（军营）
	 */
	public class Troop_cureInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopCureInjureTroopsRes(response);
		}
		
	}
	
	/**
	 * 开除部分伤兵（军营）
	 */
	public class Troop_dismissInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopDismissInjureTroopsRes(response);
		}
		
	}
	
	/**
	 * 开除部分士兵(兵营)
	 */
	public class Troop_dismissTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopDismissTroopsRes(response);
		}
		
	}
	
	/**
	 * 军兵生产
	 */
	public class Troop_produceTroop_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopProduceTroopRes(response);
		}
		
	}
	
	/**
	 * 兵营加速
	 */
	public class Troop_speedProduce_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTroopSpeedProduceRes(response);
		}
		
	}
	
	/**
	 * 改名
	 */
	public class User_changePlayerName_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserChangePlayerNameRes(response);
		}
		
	}
	
	/**
	 * 接收玩家检查名字
	 */
	public class User_checkPlayerName_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			PlayerNameResponse response = new PlayerNameResponse();
			ControllerResponse.read(response, is);

			// The name is optional. When the flag is false, playerName stays unset.
			if(is.readBoolean()){
				response.setPlayerName(is.readUTF());
			}

			// exist is read whether or not a name was present. Skipping it when the name is absent
			// would leave its byte unread in the stream.
			response.setExist(is.readBoolean());

			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserCheckPlayerNameRes(response);
		}
		
	}
	
	/**
	 * 创建角色
	 */
	public class User_createPlayer_Reader implements IReader{

		@Override
		public void read(DataInputStream is) throws IOException {
			CreateResponse response = new CreateResponse();
			ControllerResponse.read(response, is);

			// When the flag is false, no PlayerBean bytes follow and player stays unset. The
			// handler is still called in that case.
			if(is.readBoolean()){
				PlayerBean element = new PlayerBean();
				PlayerBeanReader.read(element,is);
				response.setPlayer(element);
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserCreatePlayerRes(response);
		}
		
	}
	
}
