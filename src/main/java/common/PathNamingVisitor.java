/*
 * Builds a directory path for a descriptor by walking up to its arena first, so segments are
 * appended root first into one buffer.
 */
package common;

class PathNamingVisitor extends PlainVisitor
{
	// instance variables //////////////////////////////////////////////////////
	private StringBuffer filename;

	// constructors ////////////////////////////////////////////////////////////
    PathNamingVisitor()
	{
		filename = new StringBuffer();
    }

	// visitor /////////////////////////////////////////////////////////////////
	public void visit(ArenaDescriptor ad) { 
		filename.append(FileNamingSchema.getDirectoryName(ad));
	}
	/**
	 * The parent's segments are appended before this manager's own.
	 */
	public void visit(ManagerDescriptor md) { 
		(md.getParent()).accept(this);
		filename.append(FileNamingSchema.getDirectoryName(md));
	}
	public void visit(TeamDescriptor td) { 
		(td.getParent()).accept(this);
		filename.append(FileNamingSchema.getDirectoryName(td));
	}
	/**
	 * A warrior adds no segment, so its path is its team's path.
	 */
	public void visit(WarriorDescriptor wd) {
		(wd.getParent()).accept(this);
	}

	// utility /////////////////////////////////////////////////////////////////
	public String getPathname() { return filename.toString(); }
}
