/*
 * Registers a user over HTTP. It builds the registration address with the user name and optional
 * phone and email, posts the password as form data and parses the reply as a LoginResult. On
 * success it stores the login string and user name, returns RESULT_OK and finishes the
 * registration activity; a failed status or any exception shows an error instead.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dangdang.shop.client2496416.RegActivity;

import java.net.URLEncoder;

final class RegisterTask implements Runnable{


	    private String phone;
	    private String email;
	    private String username;
	    private String password;
	    
	    private RegisterListener owner;
	    
	    RegisterTask(RegisterListener owner, String username, String password, String phone, String email) {
	    	this.owner = owner;
	    	this.username = username;
	    	this.password = password;
	    	this.phone = phone;
	    	this.email = email;
	    }
	    
		@Override
		public final void run() {
			try{
				RegActivity activity = owner.holder.activity;
				String UserName=username;
				String PassWord=password;
				String UserEmail=email;
				String UserPhone=phone;
				
		        // The user name is always in the query, and the common parameters from
		        // ServerConfig come right after it.
		        String url=ServerConfig.getBaseUrl(activity, "")+"/passport/UserReg."+ServerConfig.extension+"?UserName="+URLEncoder.encode(UserName)+ServerConfig.getCommonParams(activity);
		        // Phone and email are added only when they are non-null and non-empty, so blank
		        // fields stay out of the request.
		        if ((UserPhone!=null)&&(!UserPhone.equals(""))){
		        	url=url+"&UserPhone="+URLEncoder.encode(UserPhone);
		        }
		        if ((UserEmail!=null)&&(!UserEmail.equals(""))){
		        	url=url+"&UserEmail="+URLEncoder.encode(UserEmail);
		        }
		        
				// the password goes in the posted form, not in the address
				JsonObjectReader responseResult = HttpClient.upload(activity, url, "PassWord="+URLEncoder.encode(PassWord), new FormFile[0], null, null, null);
				LoginResult resultObj= new LoginResult(responseResult);
				if(resultObj.status.success){
					// The new login string becomes the in-memory one as well as the stored one.
					ServerConfig.loginStr=resultObj.loginStr;

					SharedPreferences settings2 = owner.holder.activity.getSharedPreferences("login", 0);
					SharedPreferences.Editor editor = settings2.edit();
					editor.putString("loginstr",resultObj.loginStr);
					editor.putString("username",username);
					// The stored password is emptied, so UserInfoView shows its placeholder text
					// in place of a password.
					editor.putString("password","");
					editor.commit();

					owner.holder.activity.setResult(Activity.RESULT_OK);
					owner.holder.activity.finish();
				}else ActionLauncher.showError(activity, resultObj.status.message, resultObj.status);
	
			}catch (Exception e) {
				// Any exception, including a JSON parse failure in LoginResult, ends in an error
				// shown with its message and a null status.
				e.printStackTrace();
				ActionLauncher.showError(owner.holder.activity, e.getMessage(), null);
			}
		}
	
}
