/*
 * Builds a descriptor's relative file name by having each visit send itself to the parent first,
 * so ancestor directories are appended before its own part. Team and warrior visits set their flag
 * before recursing, which stops the outer levels from adding their own file name and leaves only
 * the deepest descriptor's file at the end.
 */
package common;

class FileNamingVisitor extends PlainVisitor {

    private StringBuffer filename = new StringBuffer();
    
    private boolean warriorIndicator = false;
    private boolean teamIndicator = false;
    
    private TurnNumber turnNumber;

    public void visit (ArenaDescriptor ad) {
        // Stored for the team and warrior visits, which append their file names after this
        // returns.
        this.turnNumber = ad.getTurnNumber();
        filename.append(FileNamingSchema.getDirectoryName(ad));
        if(!warriorIndicator && !teamIndicator) {
            filename.append(FileNamingSchema.getFileName(ad));
        }
    }

    public void visit (ManagerDescriptor md) {
        // First do the parent
        md.getParent().accept(this);
        // Then this
        filename.append(FileNamingSchema.getDirectoryName(md));
    }

    public void visit (TeamDescriptor td) {
        this.teamIndicator = true;
        
        // First do the parent
        td.getParent().accept(this);
        // Then this
        filename.append(FileNamingSchema.getDirectoryName(td));
        if(!warriorIndicator) {
            filename.append(FileNamingSchema.getFileName(turnNumber, td));
        }
    }

    public void visit (WarriorDescriptor wd) {
        this.warriorIndicator = true;
        
        // First do the parent
        wd.getParent().accept(this);
        // Then this
        filename.append(FileNamingSchema.getFileName(turnNumber, wd));
    }
    
    public String getFilename(){
        return filename.toString();
    }

}
