/*
 * Holds the auto-login account number and password as string properties, reset to their defaults
 * on creation so both keys exist from the start.
 */
package client;

import common.Constants;

import java.util.Properties;

public class AutoLoginProperties extends Properties implements Constants
{
public final static String ACCOUNT_NUMBER = "AccountNumber";
public final static String PASSWORD = "Password";

public final static String DEFAULT_ACCOUNT_NUMBER = "";
public final static String DEFAULT_PASSWORD = "";


public AutoLoginProperties()
{
	super();
	this.reset();
}


/**
 * Auto-login counts as enabled only once an account number other than the default has been set;
 * the password is not checked.
 */
boolean isEnabled()
{
	return !this.getAccountNumber().equals("");
}


public String getAccountNumber()
{
	return this.getProperty(ACCOUNT_NUMBER, DEFAULT_ACCOUNT_NUMBER);
}


public String getPassword()
{
return this.getProperty(PASSWORD, DEFAULT_PASSWORD);
}


public void setAccountNumber(String accountNumber)
{
	this.setProperty(ACCOUNT_NUMBER, accountNumber);
}


public void setPassword(String value)
{
	this.setProperty(PASSWORD, value);
}


public void reset()
{
	this.setProperty(ACCOUNT_NUMBER, DEFAULT_ACCOUNT_NUMBER);
	this.setProperty(PASSWORD, DEFAULT_PASSWORD);
}


}
