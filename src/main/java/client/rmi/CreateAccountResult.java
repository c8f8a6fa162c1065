/*
 * Carries an account-creation outcome as a status constant and a detail message.
 */
package client.rmi;

import java.io.Serializable;

public class CreateAccountResult implements Serializable
{
  private CreateAccountStatusEnum status;
  private String detail;
    
  public CreateAccountResult(CreateAccountStatusEnum status, String detail)
  {
    this.status = status;
    this.detail = detail;
  }

  public CreateAccountResult()
  {
    this.status = CreateAccountStatusEnum.NONE;
    this.detail = "Account creation detail unknown";
  }

  public CreateAccountStatusEnum getStatus()
  {
    return status;
  }

  public String getDetail()
  {
    return detail;
  }

  public void localize()
  {
    // Replaces a deserialized status with the registered constant of equal value, so == checks
    // against constants such as SUCCESS hold.
    status = CreateAccountStatusEnum.get(status.value());
  }
}
