/*
 * Parses a login or registration reply into a status plus login string, user name and password;
 * the three strings are read only when the status reports success and stay empty otherwise.
 */
package unnamed;

public final class LoginResult {
    public String loginStr;
    public StatusInfo status;
    public String userName;
    public String passWord;

    public LoginResult(JsonObjectReader ob) throws JsonException {
        this.loginStr = "";
        this.userName = "";
        this.passWord = "";
        this.status = new StatusInfo(ob.has("StatusInfo")?ob.getJsonObject("StatusInfo"):null);
        if (this.status.success) {
            this.loginStr = ob.has("LoginStr")?ob.getString("LoginStr"):"";
            this.userName = ob.has("UserName")?ob.getString("UserName"):"";
            this.passWord = ob.has("PassWord")?ob.getString("PassWord"):"";
        }
    }
}
