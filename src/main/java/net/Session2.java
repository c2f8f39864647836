/*
 * Mutable holder for a session's profile, name, token and session id, each with a getter and
 * setter. The constructor also queries TextHolder.checkFlag(), and when it returns 0 it installs a
 * new five-slot string array through Entity2.setStrings.
 */
package net;

public class Session2
{
    private VersionedName profile;
    private String name;
    private String token;
    private String sessionId;

    public Session2(VersionedName profile, String name, String token, String sessionId)
    {
        this.profile = profile;
        // The flag is read before the remaining fields are assigned, but acted on only after all
        // four fields are set.
        int i = TextHolder.checkFlag();
        this.name = name;
        this.token = token;
        this.sessionId = sessionId;

        if (i == 0)
        {
            Entity2.setStrings(new String[5]);
        }
    }

    public void setProfile(VersionedName profile)
    {
        this.profile = profile;
    }

    public VersionedName getProfile()
    {
        return this.profile;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public String getToken()
    {
        return this.token;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public String getSessionId()
    {
        return this.sessionId;
    }
}
