package client.data;

import common.Localizeable;

import java.io.Serializable;

// Contains the base data fields needed for a LOCAL client object

 public class LocalData implements Localizeable, Serializable
 {
   /**
    * getNotes returns this same buffer, so edits made through it change these notes.
    */
   private StringBuffer notes; 
 
   public LocalData()
   {
     this.notes = new StringBuffer();
   }
 
   public String getNotesString()
   {
     return notes.toString();
   }
 
   public StringBuffer getNotes()
   {
     return notes;
   }

   /**
    * notes should not be null, since getNotesString calls toString on it.
    */
   public void setNotes(StringBuffer notes)
   {
     this.notes = notes;
   }

   // ======================= NOT LOCK SAFE =======================
 
   public void localize()
   {
   }
 }
