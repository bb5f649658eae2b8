package com.dangdang.shop.client2496416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import shopserver.ShopServer;
import unnamed.FormFile;
import unnamed.HttpClient;
import unnamed.JsonObjectReader;
import unnamed.LoginResult;
import unnamed.PageInfo;
import unnamed.PasswordChangeResult;
import unnamed.PicGroup;
import unnamed.SelectedPhoto;
import unnamed.ServerConfig;

/** The local server's own requests, read by the app's HttpClient and parsers. */
public class ShopServerTest extends AppTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	private JsonObjectReader get(String path, String params) throws Exception {
		return HttpClient.request(ctx, ServerConfig.getBaseUrl(ctx, "") + path + "." + ServerConfig.extension + "?" + params
				+ ServerConfig.getCommonParams(ctx), 0, false, true);
	}

	private LoginResult login(String user, String password) throws Exception {
		return new LoginResult(get("/passport/UserLogin", "u=" + URLEncoder.encode(user, "UTF-8") + "&p=" + password));
	}

	@Test
	public void registeredUserLogsInAndChangesPassword() throws Exception {
		ServerConfig.loginStr = "";
		assertFalse(login("王五", "pw1").status.success);
		LoginResult reg = new LoginResult(get("/passport/UserReg", "UserName=" + URLEncoder.encode("王五", "UTF-8") + "&PassWord=pw1"));
		assertTrue(reg.status.message, reg.status.success);
		assertFalse(new LoginResult(get("/passport/UserReg", "UserName=test&PassWord=x")).status.success);
		LoginResult in = login("王五", "pw1");
		assertEquals(reg.loginStr, in.loginStr);

		ServerConfig.loginStr = in.loginStr;
		assertFalse(new PasswordChangeResult(get("/passport/UserPswEdit", "OldPassWord=bad&NewPassWord=pw2")).statusInfo.success);
		assertTrue(new PasswordChangeResult(get("/passport/UserPswEdit", "OldPassWord=pw1&NewPassWord=pw2")).statusInfo.success);
		assertFalse(login("王五", "pw1").status.success);
		assertTrue(login("王五", "pw2").status.success);

		LoginResult renamed = new LoginResult(get("/passport/UserNameEdit", "PassWord=pw2&NewUserName=wangwu"));
		assertTrue(renamed.status.success);
		assertTrue(login("wangwu", "pw2").status.success);
		ServerConfig.loginStr = "";
	}

	@Test
	public void autoRegisteredUserLogsIn() throws Exception {
		LoginResult auto = new LoginResult(get("/passport/UserRegAuto", "DevName=Robolectric"));
		assertTrue(auto.status.success);
		assertEquals(auto.loginStr, login(auto.userName, auto.passWord).loginStr);
	}

	@Test
	public void pageTwoFollowsPageOne() throws Exception {
		JSONArray items = ShopServer.seed().getJSONArray("Items");
		JSONArray p1 = ShopServer.page(items, 1, 10), p2 = ShopServer.page(items, 2, 10), p3 = ShopServer.page(items, 3, 10);
		assertEquals(10, p2.length());
		assertEquals(p1.getJSONObject(9).getInt("ID") + 1, p2.getJSONObject(0).getInt("ID"));
		assertEquals(items.length() - 20, p3.length());
		assertEquals(3, new PageInfo(new JsonObjectReader(ShopServer.pageInfo(items, 10).toString())).pageCount);
	}

	@Test
	public void fixedHostsAnswerThroughTheProxy() throws Exception {
		File saved = new File(ctx.getCacheDir(), "saved.png");
		HttpClient.download(ctx, "http://img.builder.example/utility/ImageShow.ashx?ShowOrg=1&U=" + ShopServer.imageUrl("item1001-1"), saved.getPath());
		assertEquals("PNG", new String(Files.readAllBytes(saved.toPath()), 1, 3, "ISO-8859-1"));

		byte[] jpeg = { (byte) 0xff, (byte) 0xd8, 1, 2, 3 };
		SelectedPhoto photo = new SelectedPhoto();
		Handler dropRefresh = new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
				return true;
			}
		};
		PicGroup group = new PicGroup(HttpClient.upload(ctx, "http://www.shopapp.example/api/PicUpload." + ServerConfig.extension,
				"itemId=0&picType=2" + ServerConfig.getCommonParams(ctx), new FormFile[] { new FormFile("Camera.jpg", jpeg, "42", "image/jpeg") },
				dropRefresh, null, photo));
		assertTrue(group.status.success);
		assertTrue(photo.progress > 0);
		File back = new File(ctx.getCacheDir(), "back.jpg");
		HttpClient.download(ctx, ShopServer.imageUrl(group.pics.get(0).path), back.getPath());
		assertEquals(jpeg.length, Files.readAllBytes(back.toPath()).length);
	}
}
