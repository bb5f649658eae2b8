/*
 * Registers the device automatically in the background, then on the UI thread either stores the
 * returned login or offers to close the app. doInBackground builds the UserRegAuto URL from the
 * base URL, the DevName string and the common parameters. It parses the response into a
 * LoginResult and records success and message in fields, which onPostExecute reads instead of its
 * argument. On success the login string, user name and password are saved to the "login"
 * preferences, main is marked registered, the user is initialized and the startup latch is counted
 * down.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class AutoRegisterTask extends AsyncTask {
	
	
	Context context;
	private String message;
	private boolean success = false;

	private LoginResult result;
	
	public AutoRegisterTask(Context context){
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object[] paramArrayOfParams) {
    	
        try {
			String url = ServerConfig.getBaseUrl(context,"") + "/passport/UserRegAuto." + ServerConfig.extension + "?DevName=" + context.getString(R.string.DevName)+ServerConfig.getCommonParams(context);
			
			JsonObjectReader token = HttpClient.request(context, url, 0, false, true);
			result = new LoginResult(token);
			success = result.status.success;
			message = result.status.message;
        } catch(Exception exception)	{
        	exception.printStackTrace();
        	message = exception.getMessage();
        }
        return success;
    }
	
	protected final void onPostExecute(Object result_) {
		
    	if(success){
    		ServerConfig.loginStr = result.loginStr;
    		
    		String password = result.passWord;
    		
    		// The dialog with the account details appears only when the AutoReg string resource is
    		// empty.
    		if(context.getString(R.string.AutoReg).equals("")){
    			AlertDialog alert = new AlertDialog.Builder(context)
		    	.setIcon(R.drawable.icon32x32)
				.setTitle(message)
				.setMessage(context.getString(R.string.autoreg)+"："+"\n\n"+context.getString(R.string.username)+"："+result.userName+context.getString(R.string.password)+"："+password+"\n\n"+context.getString(R.string.messagestring5))
				.show();
    		}
    		SharedPreferences.Editor editor = context.getSharedPreferences("login", 0).edit();
    		editor.putString("loginstr", result.loginStr);
			editor.putString("username", result.userName);
			editor.putString("password", password);
			editor.commit();
    		main.registered = true;
    		AppLog.log("reg success");
    			    		
    		main.initUser(context);
    		
    		// The latch is released only on success; after a failure the dialog offers only
    		// closing the app.
    		main.getStartupLatch().countDown();        		
    		AppLog.debug("AcmeDebug","latch.countDown()");    		
    	}else{
    		AlertDialog alert = new AlertDialog.Builder(context)
	    	.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(message)
			.setPositiveButton(R.string.closeapp, new CloseAppListener(this))
			.show();
        }
    	
    	
    
		super.onPostExecute(result_);
	}	
	
}
