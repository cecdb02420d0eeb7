/*
 * Shows a word-wrapped, scrollable block of text on a MIDP Canvas. setMessage splits a string into
 * lineStr using FontNum character widths, and paint draws a title, the visible slice of lines from
 * startLine downward, a back button and a scroll bar. Key presses and touch drags move startLine
 * up or down, and soft keys pass the stored commands to the registered CommandListener. When
 * midlet.APPSTATE is 13, the aboutus image replaces the lines and no scroll bar is drawn. Images
 * are loaded in showNotify and dropped by nullImages.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AForm extends Canvas
{
	String defaultStr="No Data ";
	String BackStr="BACK ";
	String title;
	 /**
	  * Starts with five slots, and checkLength adds five more whenever the line index reaches the
	  * array length.
	  */
	 String[] lineStr={null,null,null,null,null};
	int lineCount;
	int startLine;
	/**
	 * endLine is the wrapped line count set by setMessage, and lineEnd is one past the last line
	 * paint managed to draw; keyPressed compares them to decide whether scrolling down is allowed.
	 */
	int endLine,lineEnd;
	int curIndex;
	int width,height,tickerHeight;
	int spaceHeight=6;
	int endCount;
	Font font=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,8);
	/**
	 * These are read once, while the object is built.
	 */
	int maxy=this.getHeight();
	int maxx=this.getWidth();
	int displacing=maxy/21;
	int hg=font.getHeight();
	Command leftCommand,rightCommand;
	CommandListener parent;
	Image backImg,aboutus,backbtn;
	int tmp_y;
	private boolean updwn=true;
	FlowTrix midlet;
	int rectRound1=20;
	int rectRound2=20;
	int aboutusX=6;
	int aboutusY=210;
	int parchmentX=4;
	int parchmentY=107;
	int fontHGTYDWN=290;
	int backbtnHGT=17;
	int backbtnX=166;
	int backstrXDEC=5;
	int fontHGT=14;
	int aboutusINC=0;
	int titlex=35;
	int fontHGT2=14;
	int BackStrX=186;
	int BackStrY=385;
	int scrollBottomY=130;
	int scrollX=219;
	int scrollY=215;
	int barHeight=15;
	int rectX=0;
	int rectY=110;
	int rectWidth=240;
	int rectHeight=272;
	int strHeight=20;
	int currentYValue=215;
	int rightButtonWidth=90;
	int buttonHeight=20;
	int currentTopValue=180;
	int strback_x=0;
	int strback_y=16;
	int view_str=-10;
	int up_x=6;
	int up_y=93;
	int down_x=6;
	int down_y=-30;
	int view_width=25;
	int title_x=7;
	int currentX=25;
	int bottomDiff=370;int x1,y1;
	boolean pressFlag,dragFlag;
	int backX,backY,arrowWidth,arrowHeight;
	int titleFirstX,titleSecondX;
	int nameX,scoreX;
	int nameY;
	int nameYValue,scoreXvalue,inc;
	int upArrowX;
	int upArrowY;
	int downArrowX;
	int downArrowY;
	int diff;
    
    public void pointerPressed(int x,int y)
    {
    	x1=x;
    	y1=y;
    	pressFlag=true;
    	// A tap in the bottom-right rectangle acts as soft key -7. For example, with width 240 and
    	// height 320 this means x >= 150 and y >= 300.
    	if(x1>=width-rightButtonWidth && y1>=height-buttonHeight)
    		 keyPressed(-7);
    }
    public void pointerDragged(int x,int y)
    {
    	// y1 is not reset during a drag, so every further drag event beyond 20 pixels from the
    	// press point scrolls again.
    	if(y1-y>20)
    	{
    		pressFlag=false;
    		keyPressed(-2);
    	}
    	else if(y-y1>20)
    	{
    		pressFlag=false;
    		keyPressed(-1);
    	}
    }
	public AForm(String title,FlowTrix midlet) 
  {
	  this.title=title;
	 
	  this.midlet=midlet;
	  // The screen is registered with the midlet before width and height are copied from it.
	  this.midlet.setScreen(this);
	  width=midlet.width;
	  height=midlet.height;
	  init();
  }
	public void setTitle(String title)
  {this.title=title;}
	public void createImage()
	{
		try{
			
			backImg=Image.createImage("/menuback.jpg");
			aboutus=Image.createImage("/aboutus.png");
			backbtn=Image.createImage("/selectbtn.png");
			
			
		}catch(Exception e)
		{}
	}
	/**
	 * Also runs on every showNotify, so these layout values are reset each time the screen
	 * appears.
	 */
	public void init()
	{
		upArrowX=215;upArrowY=95;
		downArrowX=215;downArrowY=250;
		titleFirstX=74;titleSecondX=158;
		nameX=35;
		scoreX=160;
		nameY=100;
		nameYValue=120;
		scoreXvalue=200;inc=24;
		backX=235;backY=310;
		arrowWidth=15;
		arrowHeight=9;
		diff=40;
  }
	public void paint(Graphics g)
  {FlowTrix.backLightOn();
  try
  {
	  int anchor=Graphics.TOP|Graphics.LEFT;
	  int currentY=currentTopValue;
    int totalDisplayLine=0;
    if(backImg!=null)
    {
			g.drawImage(backImg,0,0,anchor);
    } 
    if(midlet.APPSTATE==13)
    {
    }
    if(midlet.APPSTATE!=13 )
    {
	  if(title!=null)
	  {
		  FontNum.drawString(g, title, (midlet.width - FontNum.stringWidth(title,fontHGT))/ 2-titlex, currentY,
      		Graphics.LEFT | Graphics.TOP, fontHGT, 1); 
    	g.setColor(0,0,0);	  
		  
}
    }
    g.setFont(font);
    // The title uses currentTopValue, and the body then restarts at currentYValue.
    currentY=currentYValue;
    // After setMessage, lineCount is always at least 1, so the default text appears only before
    // any message is set.
    if(lineCount==0)
     { g.setColor(0,0,0);
     g.drawString(defaultStr,(width-font.stringWidth(defaultStr))/2, currentY+spaceHeight/2  ,Graphics.TOP|Graphics.LEFT);}
	  else if(lineCount==1)
    {
	  g.drawString(lineStr[0], width/2, currentY, Graphics.TOP | Graphics.HCENTER);
	  lineEnd=lineCount;}
    else
    {
      g.setColor (0,0,0);
      int i;
  
      // A line is drawn only if currentY stays below bottomDiff minus strHeight. With 215, 20 and
      // 370, lines go at y = 215 to 335, which is seven lines.
      for(i=startLine;i<lineCount &&(currentY+strHeight<bottomDiff);i++)
      {  if(midlet.APPSTATE==13)
    {              
      	if(aboutus!=null)
      		updwn=false;
      	g.drawImage(aboutus,aboutusX,aboutusY,0);
    } else { updwn=true;
    	FontNum.drawString(g, lineStr[i], currentX, currentY, Graphics.LEFT | Graphics.TOP, fontHGT, 1);
       
        	}
      	// The back button and label are drawn inside the loop, so in the multi-line case they
      	// appear only when at least one line fits.
      	g.drawImage(backbtn,backbtnX,midlet.height-backbtnHGT,0);
        FontNum.drawString(g, BackStr, BackStrX, BackStrY, Graphics.LEFT | Graphics.TOP, fontHGT, 1);
       currentY+=strHeight;
      	totalDisplayLine++;
       
       }

      // i is the index just past the last drawn line, and keyPressed reads it on the next key
      // press.
      lineEnd=i;
    
    }
	    
    tmp_y=currentY;
    if(midlet.APPSTATE!=13)
    	scrollBar(g,scrollX,scrollY,scrollBottomY,lineCount,totalDisplayLine,startLine,lineEnd,0,barHeight);
    g.setColor (0,0,0);
    if(leftCommand!=null)
    {
    }
    if(rightCommand!=null)
    {
    }
  }catch(Exception e)
  {}
  }
/**
 * The thumb offset is v = (track height - thumbHeight) * curstart / hiddenLines. With 130 and 15,
 * 12 lines and 7 visible, startLine 2 gives 115 * 2 / 5 = 46. Nothing is drawn when every line
 * fits, because hiddenLines is then 0 or less.
 */
public	void scrollBar(Graphics g,int scrollx,int scrollupy,int scrolldowny,int count,int maxdisplayableitems,int curstart,int curend,int currentselect,int thumbHeight)
{
	try{ 
    int v=0;
  int scrolldiff=scrolldowny-thumbHeight;
    int t=(count-maxdisplayableitems);
    if(t>0)
 	{
 		v=scrolldiff*curstart/t;
 		if(curend-currentselect<maxdisplayableitems)
 			if(curend==count-1)
 			{
 				// The thumb snaps to the bottom of the track once the last line index is reached.
 				v=scrolldiff;
 			}
    	
    	g.setColor(60, 60, 60);
		g.fillRect (scrollx-2, scrollupy, 6, scrolldowny);
		g.setColor(255, 255, 128);
		g.drawRect(scrollx-2, scrollupy, 6 , scrolldowny);
		g.fillRect(scrollx-1, scrollupy+v+1, 5,thumbHeight-1 ); 
 	}
	}catch(Exception e)
	{e.printStackTrace();}
}

  public void removeCommand(Command cmd)
  {
    if(cmd==this.leftCommand)
      this.leftCommand=null;
    else if(cmd==this.rightCommand)
      this.rightCommand=null;
  }
  public void addCommand(Command c)
  {
    int type=c.getCommandType();
    // BACK, CANCEL and EXIT types fill the right slot, any other type fills the left, and each
    // call replaces that slot's earlier command.
    if(type==Command.BACK||type==Command.CANCEL||type==Command.EXIT)
     rightCommand=c;
    else
      this.leftCommand=c;

  }
  public void setCommandListener(CommandListener l)
  { parent=l;}
  
	// Wraps the message into lines that fit the available width
	public void setMessage(String msg)
  {
    // counter marks the start of text not yet copied into a line. tempWidth measures that pending
    // word and curWidth the text already on the line.
    int counter=0;
    int i=0;
    int tempWidth=0;
    int curWidth=0;
    // The usable width is the screen width minus one "M" and minus diff.
    int stdWidth=midlet.width-FontNum.stringWidth("M", fontHGT)-diff;
    startLine=0;
    lineCount=0;
    lineStr[lineCount]="";
    String temp="";
    // The added space makes the final word go through the space branch, so it is copied into a
    // line.
    msg += " ";
   char[]  strData=msg.toCharArray();
    boolean space=false;
    for(i=0;i<strData.length;i++)
    {
      tempWidth+=FontNum.charWidth(strData[i], fontHGT);
      // The \n of a \r\n pair only skips past it; the \r has ended the line.
      if(strData[i]=='\n' && i>0 && strData[i-1]=='\r')
        counter=i+1;
      else if(strData[i]=='\r' || strData[i]=='\n')
      {
        // A \r or a lone \n ends the current line; the pending text is appended and a new empty
        // line begins.
        lineStr[lineCount]+=new String(strData,counter,(i-counter));
        lineCount++;
        checkLength(lineCount);
        lineStr[lineCount]="";        
        curWidth=0;tempWidth=0;space=false;
        counter=i+1;

      }
      else
      {
        if(strData[i]==' ')
        {
          lineStr[lineCount]+=new String(strData,counter,(i-counter))+" ";
          tempWidth=0;
          curWidth=FontNum.stringWidth(lineStr[lineCount], fontHGT);
          counter=i+1;
          space=true;

        }
        else if(tempWidth+curWidth>stdWidth)
        {
          // The word overflows the line. If the line already holds a completed word, the pending
          // word moves to a new line; otherwise it is broken mid-word at this character.
          if(space)
          {
            lineCount++;
            checkLength(lineCount);
            lineStr[lineCount]=new String(strData,counter,(i-counter));
            space=false;
          }
          else
          {
            lineStr[lineCount]+=new String(strData,counter,(i-counter));
            lineCount++;
            checkLength(lineCount);
            lineStr[lineCount]="";
          }
          tempWidth=FontNum.charWidth(strData[i], fontHGT);
          curWidth=FontNum.stringWidth(lineStr[lineCount], fontHGT);
          // The current character starts the pending text on the new line.
          counter=i;
        }
      }
    }
    // The last line index becomes a count, and checkLength makes sure the array still has room
    // afterwards.
    lineCount++;checkLength(lineCount);
    endLine=lineCount;
   }
   public void checkLength(int lineCount)
   {
	   // Grows only when the index equals the length, so lineStr[lineCount] can be written next.
	   // For example, index 5 with length 5 gives a new array of 10.
	   if(lineCount==lineStr.length)
	   {
		   String temp[]=new String[lineStr.length+5];
		   System.arraycopy(lineStr, 0, temp, 0, lineStr.length);
		   lineStr=null;
		   lineStr=temp;
		   System.gc();
	   }
   }
	public void keyPressed(int keyCode)
  {
		
	if(getGameAction(keyCode)==DOWN)
    {
		
      // Down scrolls only while wrapped lines remain below the last line the previous paint drew.
      if(endLine>lineEnd)
			{
          startLine++;
     	}
    }
    else if(getGameAction(keyCode)==UP)
    {
      if(startLine>0)
      {
        startLine--;
      }
    }
    if(keyCode == midlet.LEFT_COMMAND || keyCode == -6)
    {
      if(leftCommand!=null&&parent!=null)
      {
    	  // Menu index 3 is selected on the main menu before the command is sent.
    	  midlet.mainmenu.setSelectedIndex(3, true);
        parent.commandAction( leftCommand,this);
      }
    }
    if(keyCode == midlet.RIGHT_COMMAND || keyCode == -7)
    {
      if(rightCommand!=null&&parent!=null)
      {
    	  midlet.mainmenu.setSelectedIndex(3, true);
        parent.commandAction(rightCommand, this);
      }
    }   
    // Repaints after every key, even when nothing changed, which also refreshes lineEnd.
    repaint();
  }
  /**
   * Returns the index of the first space, or -1 if msg contains none.
   */
  int getIndex(String msg)
	{
    for(int i=0;i<msg.length();i++)
    {
      if(msg.charAt(i)==' ')
        return i;
    }
    return -1;
  }
	public void showNotify() 
	{
    // The main menu's images are released before this screen loads its own.
    midlet.mainmenu.nullImages();
    init();
    createImage();
  }
	public void hideNotify() 
	{
    System.gc();
  }
  public void nullImages()
  {
  	backImg=null;
  	aboutus=null;
  	backbtn=null;
  	System.gc();
  }
 
}
