/*
 * Adapts the base plugin to the SFOnlineHelper library, forwarding login, payment, exit, role data
 * and Activity lifecycle calls for the Activity passed to the constructor. The constructor starts
 * the library and, once it reports success, sends extra settings for two fixed channel ids read
 * from the Activity's meta-data. Login and pay post their library calls to the main thread and
 * report through the static field back, which login, pay and setCallBack each overwrite, so
 * results reach whichever callback was stored last. The six-argument init stores uid and server
 * fields that its own JSON and setRoleData reuse.
 */
package com.plugin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import org.json.JSONException;
import org.json.JSONObject;

public class YJPlugin  extends Plugin{
	private Activity activity;
	/**
	 * Static, so every instance shares it; listeners call it when the library answers, possibly
	 * after a later call has replaced it.
	 */
	private static PluginCallBack back;
    /**
     * Channel user id of the last accepted login; empty means no login has been accepted yet or
     * the stored id was cleared after a mismatch.
     */
    private String userIdString = "";
    private String uId;
    private String serverId;
    /**
     * Channel id from meta-data; the code below treats null as having no channel id.
     */
    private String YJChannaeId;
    private String serverName;
    
    
    public YJPlugin(Activity act) {
		this.activity = act;
		// Read before onCreate so that the init listener can compare it against fixed ids.
		YJChannaeId = IUtils.getMetaDataString(activity, "com.belsanex.channelid");

		SFOnlineHelper.onCreate(this.activity, new SFOnlineInitListener() {

			@Override
			public void onResponse(String paramString1, String paramString2) {
				// Only "success" and "fail" are recognised, ignoring case; on success, each of two
				// fixed channel ids gets its own setData key with empty data.
				if ( paramString1.equalsIgnoreCase("success") ) {
					System.out.println("onCreate------------------------success");
					System.out.println("onCreate-----------------------YJChannaeId="+YJChannaeId);
					if (YJChannaeId != null)
					{
						if( YJChannaeId.equals("{A15DC579-667D6DA6}"))//Baidu
						{
							System.out.println("onCreate----------setData-----------------------baidu");
							SFOnlineHelper.setData(activity, "showInfo","" );

						}else if (YJChannaeId.equals("{164B940D-82A0EC42}"))
						{
							SFOnlineHelper.setData(activity, "showforum","" );
						}
					}
				} else if (paramString1.equalsIgnoreCase("fail")) {//失败不处理。
					System.out.println("onCreate----------------fail");
				}
			}
		});
		
	}
    
	

	@Override
	public void exit() {
		// Finishes the activity when the library reports a confirmed exit or has no exit dialog of
		// its own; a false result leaves the activity running.
		SFOnlineHelper.exit(activity, new SFOnlineExitListener() {
			
			@Override
			public void onSDKExit(boolean paramBoolean) {
			
				if(paramBoolean){
	    			activity.finish();
	    		}
			}
			
			@Override
			public void onNoExiterProvide() {
				activity.finish();
			}
		});
			

		
	}
	
	

	@Override
	public void finishACT() {
		super.finishACT();
		activity.finish();
	}



	@Override
	public boolean haveExitCallback() {
		return true;
	}

	@Override
	public void init(PluginCallBack pb) {
        // Reports success at once without waiting for the library's init listener from the
        // constructor.
        pb.success(null);
	}
	
	@Override
	public void init(boolean ename,String uid, String serverid, String servername, String rolename, int rolelv) 
	{
		
	       // An empty value keeps the previously stored field, and a null argument throws
	       // NullPointerException because equals is called on it; for example, serverid "" after
	       // an earlier "s1" keeps serverId at "s1".
	       if(!serverid.equals(""))this.serverId=serverid;
	       if(!uid.equals(""))this.uId=uid;
	       if(!servername.equals(""))this.serverName=servername;
	       
	    //进入游戏统计
	       if (YJChannaeId != null)
	       {
		       System.out.println("setRoleData-----------------------YJChannaeId="+YJChannaeId);
		       
		       // Only one fixed channel id sends gamestart and createrole with the same JSON; the
		       // id handled first in the constructor is excluded here.
		       if( !YJChannaeId.equals("{A15DC579-667D6DA6}"))
	       {
	    	   if(YJChannaeId.equals("{06152E3E-44A4595A}"))//迅雷
	    	   {
	    		   	System.out.println("setRoleData----------setData-----------------------xunlei");   
	    		    JSONObject obj = new JSONObject();
	    		   
	    			try{
	    				obj.put("roleId", rolename);
	    		    	obj.put("roleName", rolename);
	    		    	obj.put("roleLevel", rolelv);
	    		    	// Zone values come from the fields updated just above; if none was ever
	    		    	// stored, the value is null and org.json's put leaves the key out.
	    		    	obj.put("zoneId", serverId);
	    		    	obj.put("zoneName", serverName);
	    			}catch(JSONException e){
	    				e.printStackTrace();
	    			}
	    			
	    			SFOnlineHelper.setData(activity, "gamestart",obj.toString());		    
	    			SFOnlineHelper.setData(activity, "createrole",obj.toString());	
	    	   }else if(YJChannaeId.equals("{164B940D-82A0EC42}"))
	    	   {
	    	   }    
	       }
	    	   
	       
	       }
		  
	       
	       
	       System.out.println("setRoleData-----------------------------");
		   // Reached for every channel id, with the level passed as a decimal string; for example,
		   // rolelv 12 becomes "12".
		   SFOnlineHelper.setRoleData(activity, this.uId, rolename, Integer.toString(rolelv), this.serverId, this.serverName);
		

	}
	
	@Override
	public boolean isInitJodoPay() {
		
		return true;
	}

	@Override
	public void login(PluginCallBack loginCallBack) {
		// Stored before posting, so the listener, which runs later on the main thread, reports to
		// this callback unless pay or setCallBack replaces it first.
		back=loginCallBack;
		System.out.println("login_call");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
	            public void run() {
	            	
	            	// Registers the listener before starting login, inside the same main-thread
	            	// task.
	            	SFOnlineHelper.setLoginListener(activity, new SFOnlineLoginListener() {
	        			
	        			@Override
	        			public void onLoginSuccess(SFOnlineUser user, Object arg1) {
	        				System.out.println( "usergetChannelId="+user.getChannelId());
	        				System.out.println( "usergetProductCode="+user.getProductCode());
	        				System.out.println("userIdgetChannelUserId="+user.getChannelUserId());
	        				 
	        				 System.out.println("userIdString="+userIdString);        				 
	        				
	        				 //同一账号或首次登录时返回成功，否则视为账号切换
	        				 if (userIdString.equals(user.getChannelUserId()) || userIdString.equals("")) {
	        				
	        				 userIdString=user.getChannelUserId();
	        			
		                   	// Joins channel id, product code and channel user id with commas, then
		                   	// a fixed marker and the token, for example c1,p1,u1(yjtoken*)t1.
		                   	back.success(user.getChannelId()+","+user.getProductCode()+","+user.getChannelUserId()+"(yjtoken*)"+user.getToken());
	           				
	        				 }else{
	        					 
	        					 // Trace: a first login as A stores A and succeeds; a later login
	        					 // as B fails with onLogout and clears the stored id, so the next
	        					 // login as B succeeds and stores B.
	        					 userIdString="";
	        					 
	        					 System.out.println("login----------------------------------"+"userIdString="+userIdString);
	        					back.fail("onLogout"); 
	        				 }

	        				
	        			}
	        			
	        			@Override
	        			public void onLogout(Object arg1) {
	        				System.out.println("onLogout--------------------------");
	                     	back.fail("onLogout"); 
	        			}
	        			
	        			@Override
	        			public void onLoginFailed(String reason, Object arg2) {
	        				System.out.println("onLoginFailed" + "reason="+ reason);
	                     	back.fail("登陆失败"); 
	        			}
	        		
	        		});
	        		
	        		SFOnlineHelper.login(activity, "Login");
	            }
        });
	        
	}
	
	
	@Override
	public void logout() {
		super.logout();
		SFOnlineHelper.logout(activity, "LoginOut");
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		SFOnlineHelper.onDestroy(activity);
	}
	
	/**
	 * Last exit outcome; it starts true and only the exit listener in onKeyDown changes it.
	 */
	private boolean ret = true;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The back key starts the library exit flow; any key then returns ret as it stands when
		// this line finishes, so the answer reflects the listener only if it has already run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("exit-----------------------------startSDk");	
			SFOnlineHelper.exit(activity, new SFOnlineExitListener() {
				
				@Override
				public void onSDKExit(boolean paramBoolean) {
				
					System.out.println("exit------------------------bool="+paramBoolean);	
					ret = true;
					
					if(paramBoolean){
						System.out.println("exit-after Sdk Exit------------------------bool="+paramBoolean);	
		    			activity.finish();
		    		}
				}
				
				@Override
				public void onNoExiterProvide() {
					System.out.println("exit-----------------------------------noSDk");
					// False reports the key as not consumed, so a later call of any key also
					// returns false until onSDKExit sets true.
					ret = false;
				}
			});
		}
		System.out.println("exit---------------------------ret="+ret);	
		return ret;
	}



	@Override
	public void onPause() {
		super.onPause();
		SFOnlineHelper.onPause(activity);
	}
	@Override
	public void onResume() {
		super.onResume();
		SFOnlineHelper.onResume(activity);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		SFOnlineHelper.onStop(activity);
	}
	
	

    @Override
    public void pay(final String orderID,
                    final String txID,
                    final String txName,
                    final int amount,
                    final int count,
                    final String desc,
                    String cp,
                    String extra1,
                    final String yjOderID,
                    final PluginCallBack callback) {
    	// Replaces the shared callback, so a login answer still pending would also arrive here.
    	back=callback;
    	PluginCallBack ret=back;
    	System.out.println("pay----------start");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                  		 //金额以分为单位
                  		 int imoney = count * 100;
     		
                  		 System.out.println("pay------SFOnlineHelper.pay"+"orderId="+orderID);
                  		 System.out.println("pay-----------cpname="+Integer.toString(amount)+"黄金");
                  		 System.out.println("pay---------  notifyUrl="+yjOderID);
                  		 // Passes price count*100 (count 6 gives 600), a product name made of
                  		 // amount plus a fixed suffix, quantity 1, orderID and yjOderID; txID,
                  		 // txName, desc, cp and extra1 are not passed on.
                  		 SFOnlineHelper.pay(activity, imoney,Integer.toString(amount)+"黄金", 1, orderID,yjOderID,new SFOnlinePayResultListener() {
	            				   		
                  		@Override
            			public void onSuccess(String paramString) {
            				System.out.println("pay----------onSuccess");
                         	back.success("充值成功"); 

            			}
            			
            			@Override
            			public void onOderNo(String paramString) {
            				// Order-number notices are only logged, with no callback.
            				System.out.println("pay----------onOderNo"+paramString);

            			}
            			
            			@Override
            			public void onFailed(String paramString) {
            				 System.out.println("pay----------onFailed"+paramString);  
                      		 back.fail("充值失败");

            			}
            		});
                  		 

              }
        });
    }

 
	
	@Override 
    public void setCallBack(PluginCallBack cb) {
		 back = cb;
	}
	
	@Override
	public void setRoleData(boolean ename,String uid, String serverid, String servername, String rolename, int rolelv) 
	{
		System.out.println("roleLevelDate------------------------------s");
		// Sends level data only when no channel id was read or for one fixed id; every other
		// channel ignores this call.
		if (  YJChannaeId == null ||YJChannaeId.equals("{739B4522-E6151085}") )//没活码的默认也setData.
		{
			//角色升级统计
			JSONObject obj = new JSONObject();
				
			try{
				obj.put("roleId", rolename);
				obj.put("roleName", rolename);
				obj.put("roleLevel", rolelv);
				// Zone fields come from what init stored, so calling this before init leaves those
				// keys out.
				obj.put("zoneId", serverId);
				obj.put("zoneName", serverName);
			}catch(JSONException e){
					e.printStackTrace();
			}
				
			SFOnlineHelper.setData(activity, "levelup", obj.toString());
			System.out.println("roleLevelDate------------------------------e");
		}
		
	}
	
	@Override
	public void startUrl(String url) {
		
		      System.out.println("startUrl--------------"+url);
		      Intent intent = new Intent();
		      intent.setAction("android.intent.action.VIEW");
		      Uri content_url = Uri.parse(url);
		      intent.setData(content_url);
		      // Targets one fixed browser activity. If it is not installed, the link opens in any
		      // app that can view it.
		      intent.setClassName("com.android.browser",
		        "com.android.browser.BrowserActivity");
		      try {
		    	  activity.startActivity(intent);
		      } catch (ActivityNotFoundException e) {
		    	  // Clearing the component makes the VIEW intent implicit; if no app handles it,
		    	  // this second startActivity throws ActivityNotFoundException out of the method.
		    	  intent.setComponent(null);
		    	  activity.startActivity(intent);
		      }
		   
	}



	/**
	 * Ignores every argument and never calls payCallBack.
	 */
	@Override
	public void pay(String orderID, String gameOrderID, String txName,
			String desc, int amount, int txCount, String cpName,
			String productCode, String gameRoleId,
			PluginCallBack payCallBack) {
		
	}


}
