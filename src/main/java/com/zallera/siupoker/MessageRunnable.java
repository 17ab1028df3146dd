/*
 * Runnable that sends its message through the activity's sendSms to whichever recipient is stored
 * on the activity when it runs.
 */
package com.zallera.siupoker;

class MessageRunnable implements Runnable
{
	private final String _message;
    
   MessageRunnable(String message)
   {
       _message      = message;
   }

   @Override
   public void run() 
   {
	   GameAppActivity._this_.sendSms(_message, GameAppActivity._this_.smsRecipient);
   }
}
