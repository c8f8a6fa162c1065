package client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PushbackReader;

import javax.swing.text.JTextComponent;

/**
 * This class provides a means to asynchronously load and parse BP XML Documentation so
 * that it can be displayed in text components
 */

public class BPAsyncXMLDocLoader extends SwingWorkerII
{

	JTextComponent titleObserver;
	JTextComponent bodyObserver;
	File xmlDoc;

	String title = "";
	String body = "";

/**
	Constructs a new BP documentation loader object with
	the appropriate observers and the xml doc as type File.
 */

	public BPAsyncXMLDocLoader (JTextComponent titleObserver, JTextComponent bodyObserver, File xmlDoc)
		{
		this.titleObserver = titleObserver;
		this.bodyObserver = bodyObserver;
		this.xmlDoc = xmlDoc;
		// Only the newest loader of a text component fills it, so an older one finishing last
		// leaves it alone.
		bodyObserver.putClientProperty(BPAsyncXMLDocLoader.class, this);
		}

	/**
		This method is automatically called by the framework
		and is where the actual work of loading the xml doc 
		takes place.
	*/
	
	public Object construct()
		{
		// A pushback capacity of 2 is needed because tokenize puts back up to two characters:
		// '<' and the character after it.
		try (PushbackReader in = new PushbackReader (new BufferedReader (new FileReader (xmlDoc)), 2))
			{

			// locate the title
			String next;
			// The title is the token that directly follows the first opening title tag. The loop
			// ends once it has been set.
			while ((next = tokenize (in)) != null && title == "")
				{
				Token token = new BPAsyncXMLDocLoader.Token (next);
				
				if (token.tag_id != Token.TITLE || token.tag_pos != Token.POS_OPEN)
					continue;
					
				title = tokenize (in);
				}

			// locate the body
			while ((next = tokenize (in)) != null && body == "")
				{
				Token token = new BPAsyncXMLDocLoader.Token (next);
				
				// The body is the first text or CDATA token after the title.
				if (token.type != Token.TYPE_VALUE)
					continue;
					
				body = next;
				break;
				}
			}
		catch (Exception e)
			{
			e.printStackTrace();
			}
		// Results are kept in the title and body fields for finished() to pass on.
		return null;
		}
		
		
	/**
		This method is automatically called when the loader has
		finished loading the title and body strings from the
		xml document, and passes them to the observers.
	*/
	
	public void finished()
		{
		if (bodyObserver.getClientProperty(BPAsyncXMLDocLoader.class) != this)
			return;
		titleObserver.setText(title);
		bodyObserver.setText(body);
		// Moves the caret to the start so long bodies are shown from the top.
		bodyObserver.setCaretPosition(0);
		}
		
	/**
		Breaks down the pushback reader passed in into xml Tokens.
		
		@param in	The reader to be tokenized.
	*/

	private String tokenize (PushbackReader in)
		{
		// Returns null when only whitespace remains. Otherwise it returns one of three things: a
		// whole tag including its angle brackets, the content of a CDATA section, or text up to
		// the next tag with its leading whitespace kept.
		char 		c		= ' ';
		char[]		pushback	= new char[2];
		boolean		isTag		= false;
		boolean		cdata		= false;
		StringBuffer	token 		= new StringBuffer();

		try
			{
			// Skip white space
			int i;
			while ((i = in.read()) != -1)
				{
				c = (char)i;
				token.append(c);
				if (!Character.isWhitespace(c))
					break;
				}

			// Check for EOF
			if (i == -1)
				return null;

			// Check for a token starting with '<'

			if (c == '<')
				{
				int j = in.read();

				if (j == '!')
					cdata = true;
				else
					{
					cdata = false;
					isTag = true;
					}

				token = new StringBuffer();
				
				// Pushback works last in, first out, so j is put back before i to make the reader
				// return '<' first again.
				in.unread(j);
				in.unread(i);
				}
			else
				{
				isTag = false;
				cdata = false;
				}

			if (isTag)
				{
				while ((i = in.read()) != -1)
					{
					c = (char)i;
					token.append(c);

					if (c == '>')
						break;
					}
				}
			else if (cdata)
				{
				// Skips the 9 characters of "<![CDATA[": '<', '!', '[' and "CDATA[".
				in.skip(9);
				
				while ((i = in.read()) != -1)
					{
					c = (char)i;
					pushback[0] = c;

					if (c == ']')
						{
						int j = in.read();
						c = (char)j;
						pushback[1] = c;

						if (c == ']')
							{
							// Drops the '>' that follows the closing "]]".
							in.skip(1);
							break;
							}
						else
							{
							// A lone ']' is part of the content: the lookahead is put back and the
							// ']' is kept.
							in.unread(j);
							c = (char)i;
							}
						}

					token.append(c);
					}
				}
			else
				{
				while ((i = in.read()) != -1)
					{
					
					c = (char)i;
					pushback[0] = c;

					if (c == '<')
						{
						int j = in.read();
						c = (char)j;
						pushback[1] = c;

						// A '<' followed by a letter or '/' starts a tag. Both characters are put
						// back to end the text token; any other '<' stays in the text.
						if (Character.isJavaIdentifierStart(c) || c == '/')
							{
							in.unread(pushback);
							break;
							}
						else
							{
							in.unread(j);
							c = (char)i;
							}
						}

					token.append(c);
					}
				}
			}
			
		catch (Exception e)
			{
			e.printStackTrace();
			}

		return token.toString();
		}

	class Token
		{
		public final static int TYPE_UNKNOWN  = 1;
		public final static int TYPE_VALUE    = 1;
 		public final static int TYPE_TAG      = 2;

		public final static int POS_UNKNOWN = 0;
		public final static int POS_OPEN    = 1;
		public final static int POS_CLOSE   = 2;

		public final static int ID_UNKNOWN  = 1;
		public final static int XML         = 2;
		public final static int TITLE       = 3;
		public final static int BODY        = 4;
		public final static int DOCUMENT    = 5;

		public String value   = "";
		public int    type    = TYPE_UNKNOWN;
		public int    tag_pos = POS_UNKNOWN;
		public int    tag_id  = ID_UNKNOWN;

		public Token(String value)
			{
			this.value	= value;

			if (value.startsWith("<"))
				{
				String name;
				
				type	= TYPE_TAG;

				if (value.startsWith("</"))
					{
					tag_pos	= POS_CLOSE;
					// For example, "</title>" gives "title". This relies on the token ending with
					// '>'.
					name	= value.substring(2, value.length() - 1);
					}
				else
					{
					tag_pos	= POS_OPEN;
					name	= value.substring(1, value.length() - 1);
					}

				// Prefix matching, so a tag with attributes such as "<title lang=en>" still counts
				// as TITLE.
				if (name.startsWith("?xml"))
					tag_id = XML;
				else if (name.startsWith("title"))
					tag_id = TITLE;
				else if (name.startsWith("body"))
					tag_id = BODY;
				else if (name.startsWith("document"))
					tag_id = DOCUMENT;
					
				}
			else
				{
				type = TYPE_VALUE;
				}
			}
		}
}
