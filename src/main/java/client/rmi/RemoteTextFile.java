/*
 * Packs a local text file's characters into a gzip-compressed serialized char array, together with
 * the relative path where the file should be written, and can unpack it back to disk. The
 * constructor reads the source at once, and writeFile later decompresses the text and writes it
 * line by line to the destination. Both reading and writing first reject any path containing "..",
 * any absolute path and any path with no parent directory. Equality, hashing, ordering and
 * printing depend only on the destination path.
 */
package client.rmi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RemoteTextFile implements Serializable
{
  /**
   * Holds the compressed contents of a text file together with
   * its relative destination filename.
   */

  private File destinationFilename;
  private byte[] zippedContents;
  
  public RemoteTextFile(File destinationFileName, File localFile)
  {      
    this.destinationFilename = destinationFileName;
    
    readFile(localFile);
  }

  public void setDestinationFilename(File fileName)
  {
    destinationFilename = fileName;
  }

  public File getDestinationFile()
  {
    return destinationFilename;
  }

  public boolean destinationExists()
  {
    return destinationFilename.exists();
  }

  private void checkSecurityConstraints(File file)
  {
    // Example: "turns/a.txt" passes, while "a.txt" fails the parent test, "/tmp/a.txt" is absolute
    // and "x/../a.txt" holds "..". The ".." test is a plain substring search, so a name such as
    // "a..b/c" is refused too.
    String filenameStr = file.toString();
      
    // Disallow ..

    if (filenameStr.indexOf("..") != -1)
      throw(new RuntimeException("File path "+filenameStr+" is not canonical"));

    // Disallow Absolute Paths

    if (file.isAbsolute())
      throw(new RuntimeException("File path "+filenameStr+" is not relative"));

    // Disallow root

    if (file.getParent() == null)
      throw(new RuntimeException("File path "+filenameStr+" is not a sub-directory"));  
  }
    
  public void readFile(File localFile)
  {
    checkSecurityConstraints(localFile);

    // Read the file

    CharArrayWriter charBuffer = new CharArrayWriter(2048);
    try
    {
      BufferedReader inData = new BufferedReader(new FileReader(localFile));

      int c;
      // Reads one char at a time into the in-memory buffer. An IOException after some chars have
      // been read is only printed, and the partial text is still compressed below.
      while ((c=inData.read()) != -1)
        charBuffer.write(c);

      inData.close();
    }
    catch(FileNotFoundException e)
    {
      throw(new RuntimeException("Local file "+localFile.toString()+" not found"));
    }
    catch(IOException e)
    {
      e.printStackTrace();
    }

    setContents(charBuffer.toCharArray());
  }

  // ================ Contents ================
  
  private void setContents(char[] contents)
  {
    try
    {
      // Create the compressed stream
      ByteArrayOutputStream baos = new ByteArrayOutputStream(2048);
      ObjectOutputStream oos = new ObjectOutputStream(new GZIPOutputStream(baos));
      
      // Write it to the buffer
      oos.writeObject(contents);
    
      // Closing the stream writes the gzip trailer, so the bytes are taken from baos only
      // afterwards.
      oos.close();
      
      zippedContents = baos.toByteArray();
    }
    catch(IOException e)
    {
      e.printStackTrace();
    }
  }

  private char[] getContents()
  {
    try
    {
      // Create the uncompressed stream
      ByteArrayInputStream bais = new ByteArrayInputStream(zippedContents);
      ObjectInputStream ois = new ObjectInputStream(new GZIPInputStream(bais))
      {
        // Only the char[] class may be resolved; any other class descriptor in the stream throws
        // InvalidClassException.
        protected Class resolveClass(ObjectStreamClass desc)
          throws IOException, ClassNotFoundException
        {
          // The contents are always stored as a char array
          if (!char[].class.getName().equals(desc.getName()))
            throw new InvalidClassException(desc.getName(), "Unexpected type in file contents");
          return super.resolveClass(desc);
        }
      };
      
      // Read it into the buffer
      char[] contents = (char[]) ois.readObject();
      
      ois.close();
    
      return contents;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      // Any failure while decompressing, including a null zippedContents, yields an empty array,
      // so writeFile then creates an empty file.
      return new char[0];
    }
  }
  
  // ====================== Writing ===========================

  public void writeFile()
  {
    File file = getDestinationFile();
    
    checkSecurityConstraints(file);
      
    // Get the parent path

    File parentPath = file.getParentFile();

    // Make the directory structure if necessary

    if ( (parentPath != null) && (!parentPath.exists()) )
    {
      parentPath.mkdirs();
    }      
      
    // Write the file
      
    try
    {
      BufferedReader br = new BufferedReader(new CharArrayReader(getContents())); 
        
      PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
    
      String line;          
      // readLine strips line terminators and println adds the platform separator, so line endings
      // may change and the last line always ends with one.
      while((line = br.readLine()) != null)
      {
        pw.println(line);
      }

      br.close();
      pw.close();        
    }
    catch(IOException e)
    {
      e.printStackTrace();
    }
  }

  // ================= Object Interface =================

  public boolean equals(Object o)
  {
    // Two instances are equal when their destination paths are equal; the contents are not
    // compared.
    if (o != null && o.getClass().isInstance(this))
    {
      RemoteTextFile fib = (RemoteTextFile)o;

      if (destinationFilename.equals(fib.destinationFilename))
        return true;
    }
    
    return false;
  }

  /**
   * Orders by destination path, and throws ClassCastException if o is not a RemoteTextFile.
   */
  public int compareTo(Object o)
  {
    return destinationFilename.compareTo(((RemoteTextFile)o).destinationFilename);
  }
  
  public int hashCode()
  {
    return destinationFilename.hashCode();
  }

  public String toString()
  {
    return destinationFilename.toString();
  }
}
