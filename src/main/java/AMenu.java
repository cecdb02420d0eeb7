/*
 * Draws a full-screen menu with its own items and soft-key labels, in one of two modes picked by
 * the shared midlet.levelmenu flag: a vertical list showing a sliding window of up to five labels,
 * or a level grid showing pages of fifteen numbered cells in three columns, with lock images and
 * page indicator images. Labels go into a fixed array through append, and commands go into a left
 * and a right slot through addCommand. Key presses, key repeats and pointer gestures all end up
 * moving currentSelect and the curStart/curEnd window, or handing one of the two commands to the
 * stored listener. adjustMenu keeps the list window around the selection, UpdateGridMenu flips
 * grid pages, and paint calls the one that matches the mode on every frame. showNotify loads the
 * images and wakes a single background thread that starts or stops menu sound 2 and repaints with
 * 30 ms waits; hideNotify stops the sound and parks that thread.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AMenu extends Canvas implements Runnable {
    /**
     * Screen size copied from the midlet in the constructor; used for the soft-button touch strips
     * and to reset the clip after clipped drawing.
     */
    public int maxx;
  public int maxy;
  /**
   * Number of grid items on level screens other than APPSTATE 100; 90 items fill six pages of
   * MAX_MENU_NUM cells.
   */
  public int maxitem=90;
  /**
   * Number of grid items when APPSTATE is 100; 60 items fill four pages of MAX_MENU_NUM cells.
   */
  public int maxitem2=60;
  /**
   * Capacity of the items array; append past this many labels throws
   * ArrayIndexOutOfBoundsException.
   */
  public int maxitem1=201;
  /**
   * The one repaint thread; run keeps looping only while this field still refers to the thread
   * running it.
   */
  Thread menuThread;
  CommandListener cmdListener;
  CommandListener midlet1;
  String title;
  Image selectIcon;
  /**
   * Number of labels stored in items; append raises it and delete lowers it, and list-mode
   * wrapping is done modulo this value.
   */
  int count = 0;
  /**
   * Index of the highlighted item in both modes; keys and pointer handlers change it, and
   * getSelectedIndex reports it.
   */
  int currentSelect = 0;
  int anchor = Graphics.TOP | Graphics.LEFT;
  String[] items = new String[maxitem1];
  /**
   * Visible window. In list mode both ends are inclusive and span at most MAXDISPLAYABLEITEMS rows
   * (kept by adjustMenu and append); in grid mode curEnd is exclusive, so curStart to curEnd-1 is
   * one page set by UpdateGridMenu.
   */
  int curStart = 0, curEnd = 0;
  /**
   * Filled by addCommand; paint draws their labels and keyPressed hands them to cmdListener.
   */
  Command leftcmd, rightcmd;
  Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
  /**
   * Rows shown at once in list mode; adjustMenu and append never let the window grow past this.
   */
  int MAXDISPLAYABLEITEMS = 5;
  Image backImg = null;
  Image level_bg=null;
  Image select=null;
  Image lockback=null;
  Image ball_10=null,ball1=null;
  /**
   * True between showNotify and hideNotify; run repaints only while it is set and otherwise waits
   * on this object's monitor.
   */
  boolean threadFlag;
  short x=15;  
  public short start1=0;
  RandomNum ran_number=new RandomNum();
  private int tempv=0;
  int scrolltimer=0;
  boolean movecarflag;
  /**
   * Gate for list-mode up/down keys and row taps; cleared once an item is chosen on states 100 to
   * 102 in list mode, and set again when an item is chosen on any other state.
   */
  public boolean updwnflag=true;
  /**
   * Horizontal pixel offset added to every grid cell while a drag is in progress; moves in steps
   * of 10, stays within -50..50, and pointerReleased puts it back to 0.
   */
  public int scrolllevelX=0;
  /**
   * List layout: rows start at starty 200 and are hg 35 px apart, labels are centred on menuX 130,
   * and the row box starts at menuX-rectx. The soft-button touch strips are buttonHeight 30 px
   * tall (buttonHeight1 100 for APPSTATE 10 taps) and leftButtonWidth/rightButtonWidth 90 px wide.
   */
  int starty=200 ,unselectINC=20,unselectX=69,menuX=130, unselectbtnWDT=142,unselectbtnHGT=27,fontNum=14,rectx=64,recty=1,rectwidth=130,rectheight=20,selectbtnX=38,selectbtnHGT=17,backbtnX=201,selctstrX=9,backstrXDEC=18,
  buttonHeight=30,buttonHeight1=100,hg=35,displacing=5,leftButtonWidth=90,rightButtonWidth=90,bottomY=20,scrollX=215,scrollY=138,scrollBottomY=160,barHeight=20,fontHGT=14,
   ball_10WDT=23;
/**
 * Offsets for the page indicator images: diff and ballx for the four-page screen, diff1 and ballx1
 * for the six-page screens, and bal1YINC as a vertical nudge.
 */
int bal1YINC=5;
int diff=0;
int diff1=2;


int ballx=-10;
int ballx1=-12;
int parchmentXDEC=108,parchmentY2INC=17,parchmentHGT=17,parchmentWDT=220,parmntrectX=17,parmntrectWDT=186,
carmenupozX=20,carmenuWDT=43,carmenuHGT=21,cornerY1=385,movecarX=10;

int movecarX1=10;
int movecarWDT=120,movecarHGT=40,movecarYDEC=2,lockX=185,lockYDEC=5;

/**
 * Grid geometry: the first cell's top-left is (START_GRID_WIDTH, START_GRID_HEIGHT) = (30, 20),
 * cells are 65 wide and 70 tall, and 3 columns with MAX_MENU_NUM 15 cells per page give 5 rows.
 */
int START_GRID_HEIGHT = 20;

int gridColumn=3;
int START_GRID_WIDTH=30;
int MENU_GRID_WIDTH=65;
int MENU_GRID_HEIGHT=70;
int MENU_GRID_DOT_GAP=25;

int MENU_GRID_DOT_RADIUS=6;
int MAX_MENU_NUM=15;
/**
 * Half of lockwdt (25) centres a cell's number horizontally and vertically; numhgtDEC lifts the
 * number 10 px and numXINC shifts it 3 px left.
 */
int lockwdt=50;int numhgtDEC =10;
int numXINC =-3;
            boolean infoFlag;
            boolean blackFlag;
            boolean yellowFlag;
            boolean purpalFlag;
            boolean infoShowFlag;
            boolean infoReverseFlag;
            boolean levelFlag;
            boolean levelReverseFlag;             
 
            /**
             * Top-left of the grid touch area, set to 8 px above and left of the first cell on
             * each press and release.
             */
            private int startY;
            
        private int startX;
        
        
        /**
         * Column of the last tapped grid cell; pointerPressed keeps the previous value when the
         * computed column is out of range.
         */
        private int touchFocusIdX = 0;
  /**
   * Keeps the list window around currentSelect. A selection above the window makes it the first
   * row, one below makes it the last row, and one inside lets a short window grow upward by a row;
   * then both ends are clamped to 0..count-1. Example with count 8 and window 0..4: selecting 5
   * gives curEnd 5 and curStart 1; wrapping from 7 to 0 gives curStart 0 and curEnd 4.
   */
  public  void adjustMenu() {
        if (currentSelect < curStart) {
            curStart = currentSelect;
            curEnd = curStart + MAXDISPLAYABLEITEMS - 1;
        } else if (currentSelect > curEnd) {
            curEnd = currentSelect;
            curStart = curEnd - MAXDISPLAYABLEITEMS + 1;
        } else {
            // A window shorter than MAXDISPLAYABLEITEMS rows, as left after a delete, is widened
            // by moving its start up one row.
            if ((curEnd - curStart) < MAXDISPLAYABLEITEMS - 1) {
                curStart--;
            }
        }

        // Clamping here covers lists shorter than the window; with count 3, curEnd 4 becomes 2,
        // and an empty list leaves curEnd at -1.
        if (curEnd >= count) {
            curEnd = count - 1;
        }
        if (curStart < 0) {
            curStart = 0;
        }
    }
  /**
   * Cleared each time the screen is shown.
   */
  boolean keyPressFlag=false;
  FlowTrix midlet;
  /**
   * x1/y1 are the press point and pressX the last x used by the grid drag nudge; pressFlag stays
   * set from a press until a tap or drag consumes it, and move records that a release was a page
   * swipe.
   */
  int x1,pressX,y1;boolean pressFlag;boolean dragFlag; boolean move;
  int totalX,totalY,touchFocusIdY,touchFocusId;
   
   Image selectbtn;
   Image lock;
  /**
   * Serves real keys and the codes the pointer handlers send: -1 and -2 for list scrolling, -6 for
   * select and -7 for back. The arrow blocks are checked first, then select, then back, each on
   * its own test, and every grid-mode move ends with UpdateGridMenu so the page follows the
   * selection.
   */
  public void keyPressed(int keyCode) {
      // APPSTATE 100, 101 and 102 are the three level select screens
      if (getGameAction(keyCode) == -4||getGameAction(keyCode) == Canvas.RIGHT) {
          if(midlet.levelmenu)
          {
              if(midlet.APPSTATE == 100) 
              {
                if(currentSelect==maxitem2-1)
                {
                    currentSelect=0;
                }else{
                currentSelect++;    
                }
                
              }else{
                if(currentSelect==maxitem-1)
                {
                    currentSelect=0;
                }else{
                currentSelect++;    
                }
                
              } 
            UpdateGridMenu();
          }
    }
      // Left steps back one cell and wraps from 0 to the last item of the current item count.
      if (getGameAction(keyCode) == -3||getGameAction(keyCode) == Canvas.LEFT) {
          if(midlet.levelmenu)
          {
              if (currentSelect==0)
              {
                  if (midlet.APPSTATE == 100)
                  {
                      currentSelect = maxitem2-1;
                  } else {
                      currentSelect = maxitem-1;
                  }
              } else {
                  currentSelect-=1;
              }
              UpdateGridMenu();
          }
    }
      
      
      // Down in grid mode moves one row (gridColumn cells) inside the current page; from the
      // bottom row it wraps to the top row of the same page, keeping the column. List mode moves
      // one row with wraparound.
      if (getGameAction(keyCode) == -2||getGameAction(keyCode) == Canvas.DOWN) {
          if(midlet.levelmenu)
          {
              
 
          if(midlet.APPSTATE == 100) 
                {
                    // Multi-page path; taken whenever the item count is not exactly one page.
                    if(MAX_MENU_NUM!=maxitem2)
                    {
                        // Cases 0 to 11 cover pages up to index 11, that is selections below 180;
                        // a selection beyond that is not moved.
                        switch(currentSelect/MAX_MENU_NUM){
                            case 0 :
                            case 1 :
                            case 2 :
                            case 3 :
                            case 4 :
                            case 5 :
                            case 6 :
                            case 7 :
                            case 8 :
                            case 9 :
                            case 10:
                            case 11:
                                // True when a step down would leave the page. Example: 13 (page 0,
                                // column 1) becomes 16, and (16/15-1)*15 + 16%3 gives 1, the top
                                // cell of that column; the column survives because 15 is a
                                // multiple of 3.
                                if(currentSelect+gridColumn>MAX_MENU_NUM+currentSelect/MAX_MENU_NUM*MAX_MENU_NUM-1){
                                    currentSelect+=gridColumn;
                                    currentSelect=(currentSelect/MAX_MENU_NUM-1)*MAX_MENU_NUM+currentSelect%gridColumn;
                                }else{
                                    currentSelect+=gridColumn;
                                    // On a partly filled last page, a step past the last item
                                    // falls back to the top row of the same page in the same
                                    // column.
                                    if(currentSelect>maxitem2-1){
                                        currentSelect=currentSelect/MAX_MENU_NUM*MAX_MENU_NUM+currentSelect%gridColumn;
                                    }
                                }
                                break;
                            default :
                                break; 
                        }     
                    }else{
                        // Single-page path: past the last item the index wraps to its column in
                        // the top row; with 15 items, 13 gives 16 and then 16%3 = 1.
                        currentSelect+=gridColumn;
                          if(currentSelect>maxitem2-1){
                              currentSelect=currentSelect%gridColumn;
                          }
                    }
                  

                }else {
                    if(MAX_MENU_NUM!=maxitem)
                    {
                        switch(currentSelect/MAX_MENU_NUM){
                            case 0 :
                            case 1 :
                            case 2 :
                            case 3 :
                            case 4 :
                            case 5 :
                            case 6 :
                            case 7 :
                            case 8 :
                            case 9 :
                            case 10:
                            case 11:
                                if(currentSelect+gridColumn>MAX_MENU_NUM+currentSelect/MAX_MENU_NUM*MAX_MENU_NUM-1){
                                    currentSelect+=gridColumn;
                                    currentSelect=(currentSelect/MAX_MENU_NUM-1)*MAX_MENU_NUM+currentSelect%gridColumn;
                                }else{
                                    currentSelect+=gridColumn;
                                    if(currentSelect>maxitem-1){
                                        currentSelect=currentSelect/MAX_MENU_NUM*MAX_MENU_NUM+currentSelect%gridColumn;
                                    }
                                }
                                break;
                            default :
                                break; 
                        }     
                    }else{
                        currentSelect+=gridColumn;
                          if(currentSelect>maxitem-1){
                              currentSelect=currentSelect%gridColumn;
                          }
                    }
                 }
                  UpdateGridMenu();
          }else{
              // count > 0 keeps the modulo from dividing by zero; with 5 items, 4 goes to 0.
              if (updwnflag&&count > 0) {
              currentSelect = (currentSelect + 1) % count;
              adjustMenu();
              repaint();
          }
            
          }
      }else if(getGameAction(keyCode) == -1||getGameAction(keyCode) == Canvas.UP) {
          // Up in grid mode moves one row back inside the page; from the top row it wraps to the
          // bottom row of the same page, keeping the column.
          if(midlet.levelmenu)
          {
              {
                   if(midlet.APPSTATE == 100) 
                {
                    if(MAX_MENU_NUM!=maxitem2)
                    {
                        switch(currentSelect/MAX_MENU_NUM){
                            case 0 :
                            case 1 :
                            case 2 :
                            case 3 :
                            case 4 :
                            case 5 :
                            case 6 :
                            case 7 :
                            case 8 :
                            case 9 :
                            case 10:
                            case 11:
                                
                                // True when the selection is in the page's top row. Example: 1
                                // gets 15/3*3 = 15 added to give 16, and since 16 is past
                                // 15+(1-1)*15-1 = 14 one row is taken off, leaving 13, the bottom
                                // cell of column 1 on page 0.
                                if(currentSelect-gridColumn<currentSelect/MAX_MENU_NUM*MAX_MENU_NUM){
                                    if(MAX_MENU_NUM/gridColumn*gridColumn+currentSelect<maxitem2+gridColumn){
                                        currentSelect=MAX_MENU_NUM/gridColumn*gridColumn+currentSelect;
                                        // Adding 15 always lands on the next page's top row, so
                                        // this step back by one row puts the selection on the
                                        // bottom row of the original page.
                                        if(currentSelect>MAX_MENU_NUM+(currentSelect/MAX_MENU_NUM-1)*MAX_MENU_NUM-1){
                                            currentSelect-=gridColumn;
                                        }
                                    }else{
                                        // Used when adding a full page would run past the items,
                                        // as on a partly filled last page: the jump is the last
                                        // page's item count rounded down to whole rows. For 60
                                        // items this is (60 - 3*15)/3*3 = 15; a result past the
                                        // last item then drops one row.
                                        currentSelect+=(maxitem2 -(maxitem2/MAX_MENU_NUM-((maxitem2%MAX_MENU_NUM)==0?1:0))*MAX_MENU_NUM )/gridColumn*gridColumn;
                                        if(currentSelect>maxitem2-1){
                                            currentSelect-=gridColumn;
                                        }
                                    }
                                }else{
                                   currentSelect-=gridColumn;
                               }
                                break;
                            default :
                                break; 
                        }     
                    }else{
                        // Single page: from the top row, the selection moves down by all whole
                        // rows and then back one row if that passes the last item; with 15 items,
                        // 2 becomes 17 and then 14.
                        if(currentSelect-gridColumn<0){
                            currentSelect=(maxitem2/gridColumn)*gridColumn+currentSelect;
                            if(currentSelect>maxitem2-1)
                            {
                              currentSelect-=gridColumn;
                            }
                        }else{
                           currentSelect-=gridColumn;
                        }
                    }
                  

                }else {     
                    if(MAX_MENU_NUM!=maxitem)
                    {
                        switch(currentSelect/MAX_MENU_NUM){
                            case 0 :
                            case 1 :
                            case 2 :
                            case 3 :
                            case 4 :
                            case 5 :
                            case 6 :
                            case 7 :
                            case 8 :
                            case 9 :
                            case 10:
                            case 11:
                                
                                if(currentSelect-gridColumn<currentSelect/MAX_MENU_NUM*MAX_MENU_NUM){
                                    if(MAX_MENU_NUM/gridColumn*gridColumn+currentSelect<maxitem+gridColumn){
                                        currentSelect=MAX_MENU_NUM/gridColumn*gridColumn+currentSelect;
                                        if(currentSelect>MAX_MENU_NUM+(currentSelect/MAX_MENU_NUM-1)*MAX_MENU_NUM-1){
                                            currentSelect-=gridColumn;
                                        }
                                    }else{
                                        currentSelect+=(maxitem -(maxitem/MAX_MENU_NUM-((maxitem%MAX_MENU_NUM)==0?1:0))*MAX_MENU_NUM )/gridColumn*gridColumn;
                                        if(currentSelect>maxitem-1){
                                            currentSelect-=gridColumn;
                                        }
                                    }
                                }else{
                                   currentSelect-=gridColumn;
                               }
                                break;
                            default :
                                break; 
                        }     
                    }else{
                        if(currentSelect-gridColumn<0){
                            currentSelect=(maxitem/gridColumn)*gridColumn+currentSelect;
                            if(currentSelect>maxitem-1)
                            {
                              currentSelect-=gridColumn;
                            }
                        }else{
                           currentSelect-=gridColumn;
                        }
                    }
                }
          UpdateGridMenu();
         }
          }else{
              if (updwnflag&&count > 0) {
              // Java's remainder keeps the sign, so (0-1)%count is -1; adding count and taking the
              // remainder again turns it into count-1, for example 4 when count is 5.
              currentSelect = (currentSelect-1)%count;currentSelect=(currentSelect+count)%count;
              adjustMenu();
              repaint();
          }
            
          }
          
          
          
          }
        
        
      // Select is LEFT_COMMAND, FIRE or -6. In grid mode on states 100 to 102, leftcmd goes to the
      // listener only for an unlocked cell, one whose index is below that state's unlock level;
      // other states always dispatch it.
      if (keyCode == midlet.LEFT_COMMAND || getGameAction(keyCode) == Canvas.FIRE || keyCode == -6)
      {
          if (midlet.levelmenu) {
              if (midlet.APPSTATE == 100)
              {
                 if(currentSelect<midlet.param.unlocklevel)
                 {
                  if (leftcmd != null && cmdListener != null)
                  {
                      cmdListener.commandAction(leftcmd, this);
                  }
                 }
              } else if (midlet.APPSTATE == 101) {
                  if (currentSelect < midlet.param.unlocklevel1)
                  {
                      if (leftcmd != null && cmdListener != null)
                      {
                          cmdListener.commandAction(leftcmd, this);
                      }
                  }
              } else if (midlet.APPSTATE == 102) {
                  if (currentSelect < midlet.param.unlocklevel2) {
                      if (leftcmd != null && cmdListener != null) {
                          cmdListener.commandAction(leftcmd, this);
                      }
                  }
              } else {
                  if (leftcmd != null && cmdListener != null)
                  {
                      cmdListener.commandAction(leftcmd, this);
                  }
              }
          } else {
              
              // List mode on states 100 to 102 does not call the listener: choosing an item below
              // the unlock level sets movecarflag and clears updwnflag, which freezes list up/down
              // keys and row taps.
              if (midlet.APPSTATE == 100) {
                 if(currentSelect<midlet.param.unlocklevel)
                 {
                     if (leftcmd != null && cmdListener != null) {
                         movecarflag = true;
                     }
                     updwnflag=false;
                 }
              }else if (midlet.APPSTATE == 101) {
                  if (currentSelect < midlet.param.unlocklevel1) {
                      if (leftcmd != null && cmdListener != null) {
                          movecarflag = true;
                      }
                      updwnflag = false;
                  }
              } else if (midlet.APPSTATE == 102) {
                  if (currentSelect < midlet.param.unlocklevel2) {
                      if (leftcmd != null && cmdListener != null) {
                          movecarflag = true;
                      }
                      updwnflag = false;
                  }
              } else {
                  if (leftcmd != null && cmdListener != null)
                  {
                      movecarflag = true;
                  }
                  // Other states re-enable up/down and hand leftcmd to the listener straight away.
                  updwnflag=true;
                  cmdListener.commandAction(leftcmd, this);
              }
          }
      }
      // Back is RIGHT_COMMAND or -7; both modes dispatch rightcmd the same way, and only when a
      // command and a listener are set.
      if (keyCode == midlet.RIGHT_COMMAND||keyCode == -7)
      {
        if(midlet.levelmenu)
        {
           if (rightcmd != null && cmdListener != null)
             {
             cmdListener.commandAction(rightcmd, this);
           }
        }
    else
      { 
          if (rightcmd != null && cmdListener != null) {
                cmdListener.commandAction(rightcmd, this);
            }
      }
    }
      
      
  }
  /**
   * Passes itself to midlet.setScreen and copies the screen size; labels come later through append
   * and commands through addCommand.
   */
  public AMenu(String title, FlowTrix midlet  ) {
    this.midlet = midlet;
    midlet.setScreen(this);
    this.maxx = midlet.width;
    this.maxy = midlet.height;
    this.title = title;
  }
/**
 * Reports touch support only when the canvas gets both pointer press and pointer motion events.
 */
public boolean isTouchDevice() { 
        
        if (hasPointerEvents() &&
                hasPointerMotionEvents()) { 
                return true;
            
        } else {
            return false;
        }  
    }
  /**
   * Records the press point, arms pressFlag and clears move. In grid mode the cell under the
   * finger is highlighted but not chosen; choosing happens on release. Example with curStart 15: a
   * press at (100, 100) gives totalY 88, row 1, and totalX 78, column 1, so cell 4 and
   * currentSelect 19.
   */
  public void pointerPressed(int x, int y) {
     
      x1=x;y1=y;

      pressX=x;pressFlag=true;move=false;
     
      if (midlet.levelmenu)
      {
                  
        startY = START_GRID_HEIGHT - 8;
        startX = START_GRID_WIDTH - 8;
       
       // Grid hit box: 15/3 = 5 rows of 70 px give y from 12 to 362, and 3 columns of 65 px give x
       // from 22 to 217.
       if  (y > startY && y < (startY + ((MAX_MENU_NUM / gridColumn)+((MAX_MENU_NUM % gridColumn)==0?0:1)) * MENU_GRID_HEIGHT) 
       && x > startX && x < (startX + gridColumn * MENU_GRID_WIDTH)) 
        {
                    totalY = y - startY;totalX = x - startX;
                    touchFocusIdY = totalY / (MENU_GRID_HEIGHT);
            if ((totalX / MENU_GRID_WIDTH) < gridColumn) {
                touchFocusIdX = totalX / (MENU_GRID_WIDTH);
            }                 
                    touchFocusId = touchFocusIdY * gridColumn + touchFocusIdX; 
          // Cell numbers are relative to the page, so curStart is added; cells past the last item
          // on a short page are ignored.
          if (touchFocusId >= 0 && touchFocusId < MAX_MENU_NUM)
          {
              if (midlet.APPSTATE == 100)
              { 
               if(touchFocusId + curStart < maxitem2){
                currentSelect = touchFocusId + curStart;
               }
              } else {
               if(touchFocusId + curStart < maxitem){
                currentSelect = touchFocusId + curStart;
               }
              }
                
          }
        
        }
      }
    // Soft-button strips are the bottom 30 px of the screen, 90 px from the left edge for select
    // (-6) and from the right edge for back (-7); these fire on the press itself.
    if (x1 >= 1 && x1 <= leftButtonWidth && y1 >= (maxy - buttonHeight)&&pressFlag)  
            { 
                keyPressed(-6);
            }
    if (x1 >= maxx-rightButtonWidth && y1 >= (maxy - buttonHeight))
            { 
              keyPressed(-7);  
            }

    
  }
  /**
   * Feeding repeats into keyPressed lets a held key keep stepping through the menu.
   */
  public void keyRepeated(int keyCode) {
      keyPressed(keyCode);
  }
  /**
   * List mode turns vertical drags below starty into list steps; grid mode slides the cells
   * sideways as visual feedback, and the page only changes on release.
   */
  public void pointerDragged(int x, int y) {
      if(!midlet.levelmenu){
      if(y>starty&&y<maxy-bottomY)
      {
          // y1 is not moved after a step, so every further drag event more than 50 px from the
          // press sends another step. Clearing pressFlag keeps the release from also being taken
          // as a row tap.
          if(y1-y>50)
          {
              pressFlag=false;
              keyPressed(-2);
          }else if(y-y1>50)
          {pressFlag=false;
              keyPressed(-1);
          }
      }
      }
       else{
               // Each move of more than 5 px from pressX nudges the grid 10 px toward the drag
               // until it reaches -50 or 50; pressX is then reset so the next nudge needs another
               // 5 px.
               if (x<pressX) {
                   if(Math.abs(x-pressX)>5){
                    if(scrolllevelX > -50)
                    scrolllevelX-=10;
                    else
                    {
                        if(Math.abs(scrolllevelX)>20)
                        {
                        }
                    }
                    pressX=x;
               }
                   
                   
                } else if (x > pressX) {
                    if (Math.abs(x-pressX)>5) {
                    if(scrolllevelX <50)
                    scrolllevelX+=10;
                    else 
                    {
                        if(Math.abs(scrolllevelX)>20)
                        {
                        }
                    }
                    pressX=x;                
                          
                    }
            }
                
           
            
       }
      
 
  }
  /**
   * Undoes the drag offset first. In grid mode a horizontal movement of more than 30 px from the
   * press is a page swipe; anything shorter is handled as a tap. List mode maps the tap to a row.
   */
  public void pointerReleased(int x, int y) {
     scrolllevelX=0;

     if (midlet.levelmenu)
      {
                  
        startY = START_GRID_HEIGHT - 8;
        startX = START_GRID_WIDTH - 8;
         // A swipe left goes to the next page by setting the selection to curEnd, the first index
         // of that page, which UpdateGridMenu recognises; on the last page curEnd equals the item
         // count, so the selection wraps to 0 and the first page. Example: window 15..29 (curEnd
         // 30) gives selection 30 and page 30..44.
         if( x < x1 )
          {
                  if (Math.abs(x - x1) > 30) 
              {move=true;
             
                  if (midlet.APPSTATE == 100)
                  {
                      if (curEnd == maxitem2) {
                          currentSelect = 0;
                      } else {
                          currentSelect = curEnd;
                      }
                  } else {
                      if (curEnd == maxitem) {
                          currentSelect = 0;
                      } else {
                          currentSelect = curEnd;
                      }
                  }             
              UpdateGridMenu();
              }
               
          }else if(x > x1)
          {
                 if (Math.abs(x - x1) > 30) 
              { 
                  move = true;
                 // A swipe right steps to curStart-1, which UpdateGridMenu turns into the previous
                 // page. On the first page it goes to the last item, so the last page shows,
                 // unless midlet.touchpos is set, which keeps the selection at 0 once and clears
                 // the flag.
                 if (curStart == 0) 
                 {
                     if (midlet.APPSTATE == 100)
                     {
                        if (midlet.touchpos)
                        {
                            currentSelect = 0;
                            midlet.touchpos = false;
                        }else
                        {
                        currentSelect=maxitem2-1;
                        }
                     }else{
                         if (midlet.touchpos)
                        {
                            currentSelect = 0;
                            midlet.touchpos = false;
                        }else
                        {
                        currentSelect=maxitem-1;
                        }
                     }
              
              }else
              {
                     currentSelect = curStart - 1;
              }  
               UpdateGridMenu();
              }
          }
         // A tap uses the same hit test as the press and works only while pressFlag is still set;
         // a hit on a cell chooses it through keyPressed(-6), which still checks the lock.
         if (!move) 
         {
             if (y > startY && y < (startY + ((MAX_MENU_NUM / gridColumn) + ((MAX_MENU_NUM % gridColumn) == 0 ? 0 : 1)) * MENU_GRID_HEIGHT))
             {
                 totalY = y - startY;
                 totalX = x - startX;
                 touchFocusIdY = totalY / (MENU_GRID_HEIGHT);
                 touchFocusIdX = totalX / (MENU_GRID_WIDTH);
                 touchFocusId = touchFocusIdY * gridColumn + touchFocusIdX;

                 if (pressFlag && touchFocusId >= 0 && touchFocusId < MAX_MENU_NUM
                         && x > startX && x < (startX + gridColumn * MENU_GRID_WIDTH)) {
                     if (midlet.APPSTATE == 100) {
                         if (touchFocusId + curStart < maxitem2) {
                             currentSelect = touchFocusId + curStart;
                             keyPressed(-6);
                             pressFlag = false;
                         }
                     } else {
                         if (touchFocusId + curStart < maxitem) {
                             currentSelect = touchFocusId + curStart;
                             keyPressed(-6);
                             pressFlag = false;
                         }
                     }

                 }
             } else if(pressFlag&&y >= midlet.height-45 && y<=midlet.height)
                    {
                        if (x >= midlet.width - 40 && x<=midlet.width)
                        {
                         keyPressed(-6);
                        }
                        else if (x >= midlet.width - 130 && x<=midlet.width)
                        {
                         keyPressed(-7);
                        }
                        
                        pressFlag=false;
            }
         
         }
       }else
      {
            // List rows are hg 35 px tall from starty 200, matching paint. APPSTATE 10 stops the
            // tap area 100 px above the bottom and other states 30 px. Example: y 280 gives totalY
            // 80, row k 2, so item curStart+2 is chosen if it exists.
            if (midlet.APPSTATE == 10) 
            {
            if(pressFlag&&y>starty&&y<maxy - buttonHeight1&&updwnflag)
            { pressFlag=false;
            totalY=y-starty;
                    int k= totalY/hg;
                    if (curStart + k < count) {
                    currentSelect = curStart + k;
                    keyPressed(-6);
                    }
            }
            }else{
                    if(pressFlag&&y>starty&&y<maxy - buttonHeight&&updwnflag)
                    {pressFlag=false;
                    totalY=y-starty;
                            int k= totalY/hg;
                            if (curStart + k < count) {
                            currentSelect = curStart + k;
                            keyPressed(-6);
                            }
                    }
            }
    }
  }

  /**
   * The loop ends once menuThread stops referring to this thread. While threadFlag is set, each
   * pass starts or stops sound 2 according to the state and the sound setting, repaints, and waits
   * 30 ms on this object's monitor; exceptions from wait are ignored.
   */
  public void run() {
      Thread curThread = Thread.currentThread();
      
      while (curThread == menuThread) {
          if (threadFlag) {         
              // menu music only plays on the menu screens
              if ((midlet.APPSTATE == 1||midlet.APPSTATE == 10 || midlet.APPSTATE == 100 || midlet.APPSTATE == 101 || midlet.APPSTATE == 102)&&!midlet.param.soundoff) {
                  
                  midlet.playSound(2);
                 
              } else {                   
                  midlet.stopSound(2);
                 
              }
              repaint();
              try {
                  synchronized (this) {
                      wait(30);
                  }
              } catch (Exception ex) {
              }
          } else {
              try {
                  synchronized (this) {
                      // Paused: sleeps until showNotify sets threadFlag and calls notify. The flag
                      // is read again under the monitor so a notify sent just before is not lost.
                      if (!threadFlag) {
                          wait();
                      }
                  }
              } catch (Exception ex) {
              }
          }
      }
  }

  /**
   * Runs when the menu becomes visible: frees the welcome and form images, stops sound 1, reloads
   * this canvas's images, and creates the thread only on the first show. threadFlag is set before
   * notify, so a paused run that re-reads the flag under the monitor sees it and resumes.
   */
  public void showNotify() {
     
      midlet.welcome.nullImages();
      midlet.form.nullImages();
      midlet.stopSound(1);
      sound02=true;
   keyPressFlag=false;
    createImage();
    try {
      if (menuThread == null) 
      {
        menuThread = new Thread(this);
        menuThread.start();
      }
    } catch (Exception ex) {
    }
    threadFlag = true;
    try{
    synchronized (this) {
      notify();
    }
    } catch (Exception ex) {
    }
  }

  /**
   * Stops the menu sound and clears threadFlag so the next run pass parks in wait; the thread and
   * menuThread are kept and woken again by the next showNotify. Images are only released by
   * nullImages.
   */
  public void hideNotify() {
      midlet.stopSound(2);
      
      System.gc();
    threadFlag = false;
  }
   boolean wallpaperFlag=true;
  /**
   * All images are loaded in one try block, so a failing load leaves that image and every one
   * after it with its previous value, which is null after nullImages.
   */
  public void createImage() {
      try {
          backImg = Image.createImage("/menuback.jpg");

          level_bg = Image.createImage("/level_bg.jpg");

          selectbtn = Image.createImage("/selectbtn.png");
          lock = Image.createImage("/lock.png");
          lockback = Image.createImage("/lockback.png");
          select = Image.createImage("/select.png");
          ball_10 = Image.createImage("/ball2.png");
          ball1 = Image.createImage("/ball1.png");

      } catch (Exception ex) {
      
      }
  }
  /**
   * Drops every image reference and requests garbage collection; paint then fills the screen with
   * a solid colour in place of backImg until createImage runs again on the next showNotify.
   */
  public void nullImages() {
     
      backImg=null;
      ball_10=null;
      ball1=null;
      select=null;
      lockback=null;
      lock=null;
      level_bg=null;
      selectbtn=null;
      
      
      System.gc();
      
  }

  private boolean sound02;
  
  /**
   * Each frame draws the background, then the grid or the list, then the soft-key buttons and
   * labels. In grid mode UpdateGridMenu runs after DrawGridMenu, so a window that is out of step
   * with the selection is corrected for the following frame.
   */
  public void paint(Graphics g) {

      FlowTrix.backLightOn();
      

    g.setFont(font);
    try {
        int j=0;
       // The level background is drawn over the menu background only in grid mode; with no
       // background image the screen is filled with a solid colour.
       if (backImg != null) {
      
           
            g.drawImage(backImg, 0, 0, anchor); 
            if (midlet.levelmenu)
            {
            g.drawImage(level_bg,0,0,anchor);
            }
       } else {

           g.setColor(198, 0, 231);
           g.fillRect(0, 0, maxx, maxy);
       }

        g.setColor(255, 255, 255);

        if (midlet.levelmenu)
        {
          DrawGridMenu(g);
          UpdateGridMenu();
       }
         else if (count > 0) {

          // List mode draws the window adjustMenu keeps around the selection, at most
          // MAXDISPLAYABLEITEMS rows; tap rows in pointerReleased are counted from curStart.
          adjustMenu();
          for (int i = curStart; i <= curEnd; i++) {
      
            // The highlighted row gets a green outline and a dark fill and is drawn in FontNum
            // style 2; other rows get only the fill and style 1. Example for the third visible
            // row, j 2: the outline is at (66, 271), 130 by 20, and the text is centred at x 130,
            // y 275.
            if (currentSelect == i) {   
              g.setColor(0, 255, 0);
              g.drawRect(menuX-rectx,starty+j*hg+recty,rectwidth, rectheight);
              g.setColor(28,28,28);
              g.fillRect(menuX-(rectx-1),starty+j*hg+(recty+1),rectwidth-2, rectheight-2);
              FontNum.drawString(g, items[i], menuX, starty + j * hg + displacing,Graphics.TOP | Graphics.HCENTER, fontHGT,2);      
            } else {
              g.setColor(28,28,28);
              g.fillRect(menuX-(rectx-1),starty+j*hg+(recty+1),rectwidth-2, rectheight-2);
              FontNum.drawString(g, items[i], menuX, starty + j * hg + displacing,Graphics.TOP | Graphics.HCENTER, fontHGT,1);      
            }
            j++;
          }
        }
        g.setColor(255, 255, 255);
        {
        // The button images are centred at x 38 and x 201 with their top selectbtnHGT (17) px
        // above the bottom edge; labels are drawn at the fixed y cornerY1 (385), the left one
        // starting at x 9 and the right one ending 18 px from the right edge. With a 40-px label
        // on a 240-px screen, that is x 182.
        if (leftcmd != null) {
            g.drawImage(selectbtn, selectbtnX, midlet.height - selectbtnHGT,Graphics.TOP | Graphics.HCENTER);
            FontNum.drawString(g, leftcmd.getLabel(), selctstrX, cornerY1,0, fontHGT, 1);
 
        }

        if (rightcmd != null) {
            g.drawImage(selectbtn, backbtnX, midlet.height - selectbtnHGT,Graphics.TOP | Graphics.HCENTER);
            FontNum.drawString(g, rightcmd.getLabel(), midlet.width - FontNum.stringWidth(rightcmd.getLabel(), fontHGT) - backstrXDEC, cornerY1,0, fontHGT, 1);
         }
      }

    } catch (Exception ex) {
    }
    
  }

  /**
   * Shows frame j of a horizontal strip of frames wdh px wide: the clip is one frame (with 2 extra
   * px in height) and the image is shifted left by j*wdh. Example: wdh 20 and j 3 draw the image
   * 60 px left of x_pos, so its columns 60 to 79 show. The clip is then reset to the whole screen.
   */
  public void cropImage(Graphics g, Image obj, int wdh, int hgt, int x_pos, int y_pos, int j, boolean flag) {
      
      g.setClip(x_pos, y_pos, wdh, hgt+2);
      
           g.drawImage(obj, x_pos - j * wdh, y_pos, 0);
      
      g.setClip(0, 0, maxx, maxy);
    
  }

  /**
   * Matches by reference against the two slots; any other command is ignored.
   */
  public void removeCommand(Command c) {
    if (c == leftcmd) {
      leftcmd = null;
    } else if (c == rightcmd) {
      rightcmd = null;
    }
  }

  /**
   * Overrides the Displayable method without calling super, so commands stay in these two slots,
   * drawn by paint and dispatched by keyPressed. BACK, CANCEL and EXIT go to the right slot and
   * every other type to the left; a new command replaces the one already in its slot.
   */
  public void addCommand(Command c) {
    int type = c.getCommandType();

    if (type == Command.BACK || type == Command.CANCEL || type == Command.EXIT) {
      rightcmd = c;
    } else {
      leftcmd = c;
    }
  }
  /**
   * Kept here, not passed on; keyPressed is the only caller of this listener.
   */
  public void setCommandListener(CommandListener c) {
    cmdListener = c;
  }

  /**
   * The image is dropped; only the label is stored.
   */
  public void append(String label, Image i) {
    append(label);
  }

  /**
   * Stores the label at the end and grows the list window by one row while it is shorter than
   * MAXDISPLAYABLEITEMS rows. Starting empty, the window grows on the 2nd to 5th appends (curEnd 1
   * to 4) and stays 0..4 from the 6th.
   */
  public void append(String label) {
      
    items[count] = label;

    count++;
    if (((curEnd - curStart) < MAXDISPLAYABLEITEMS-1) && (curEnd < (count-1)) )
        curEnd++;
  }

  public void setTitle(String str) {
    title = str;
  }

  public int getSelectedIndex() { 
    return currentSelect;
  }

  /**
   * The flag is ignored, and no range check or window update is done here; in list mode the next
   * paint runs adjustMenu.
   */
  public void setSelectedIndex(int i, boolean flag) {
    currentSelect = i;
  }

  public int size() {
    return count;
  }
  /**
   * Shifts later labels down one slot, clears the old last slot and shrinks count; an index at or
   * past count is ignored. The selection moves back one when it now points past the end and sits
   * on curEnd, then the window is readjusted and a repaint is requested.
   */
  public void delete(int i) {
    
      if (i < count  &&  count>0) {       
        for (int j = i; j < count; j++) {
          items[j] = items[j + 1];
        }
      items[count] = null;
      count--;
      if(currentSelect>=count && currentSelect!=0 && (curEnd) == currentSelect) 
      currentSelect--;
      adjustMenu();
      repaint();
     } 
    }
    
  
  /**
   * Deleting from the end means no labels need shifting; size is captured first because count
   * shrinks during the loop.
   */
  public void deleteAll() {

      int size = count;
      for (int i = size - 1; i >= 0; i--) {
          delete(i);
      }
  }

  
                
/**
 * Draws a scroll track and a thumb of height1 px whose offset is proportional to curstart over the
 * items that do not fit, and nothing when everything fits. Example: count 10, 5 visible,
 * scrolldowny 160 and height1 20 give scrolldiff 140 and t 5, so curstart 2 puts the thumb 56 px
 * down.
 */
public void scrollBar(Graphics g,int  scrollx,int  scrollupy,int  scrolldowny,int count,int maxdisplayableitems,int  curstart,int curend,int  currentselect,int  height1)
{
  try
  {
    int scrolldiff=scrolldowny-height1;
    int v=0;
    int t=count-maxdisplayableitems;
    if(t>0)
    {
      v=( scrolldiff*curstart)/t;
      // When the window ends at the last item, the thumb is pinned to the bottom of its travel, so
      // integer rounding cannot leave it short.
      if(((curend)-currentselect)<maxdisplayableitems && (curend) == count-1)
      {
        v=scrolldiff;
      }
      g.setColor(29,122,31);
      g.fillRect(scrollx-2,scrollupy, 6,scrolldowny);
      g.setColor(255,255,128);
      g.drawRect(scrollx-2,scrollupy,6,scrolldowny);  
      g.fillRect(scrollx-1,scrollupy+v+1,5,height1-1);  
    }  
  }
  catch(Exception e){}
}
  
  /**
   * Copies a width by height region of image, starting at (offset_x, offset_y), to (dx, dy) by
   * clipping and offsetting, then resets the clip to the whole screen; returns false if drawing
   * threw.
   */
  private boolean     clipImage( Graphics g, int dx, int dy, Image image, int offset_x, int offset_y, int width, int height )
  {
        boolean ret = true;
      try
      {
                g.setClip(dx, dy, width, height);
                g.drawImage(image, dx - offset_x, dy - offset_y, 0);
                g.setClip(0, 0, maxx, maxy);
      }
      catch ( Exception ex )
            {
            ret = false;
            }
            return ret;
        }
  
           
/**
 * Draws cells curStart to curEnd-1 of the current page. Each cell is at x = scrolllevelX + 30 +
 * column*65 and y = 20 + row*70, with row = (i-curStart)/3, and is drawn as a lock image if locked
 * or as a tile with its number if unlocked, with the select image on top for the highlighted cell.
 * Example: the 8th cell on the page (offset 7) is row 2, column 1, at (95, 160) before scrolling.
 */
public void DrawGridMenu(Graphics g )
{

  int i=0;
  
  boolean lockIt=false;
  int noofcircle=9;
            
            for (i = curStart; i < curEnd ; i++) {
                // A cell is locked when its index is at or past the state's unlock level (i+1 >
                // level); on other states lockIt keeps its false start value and the cell branches
                // below draw nothing.
                if (midlet.APPSTATE == 100) {
                    if (i+1 > midlet.param.unlocklevel) {
                        lockIt = true;
                    } else {
                        lockIt = false;
                    }
                }
                else if (midlet.APPSTATE == 101) {
                    if (i+1 > midlet.param.unlocklevel1) {
                        lockIt = true;
                    } else {
                        lockIt = false;
                    }
                }
                 else if (midlet.APPSTATE == 102) {
                    if (i + 1 > midlet.param.unlocklevel2) {
                        lockIt = true;
                    } else {
                        lockIt = false;
                    }
                }
                // Each row case gets the column with its own modulo, (i-curStart) % (row*3), which
                // works for its offsets, for example 7 % 6 = 1 in row 2; row 0 uses the offset
                // directly. The (lockwdt/2) - (lockwdt/2) terms add zero.
                switch ((i - curStart) / gridColumn) {
                    case 0:
                        // A locked cell shows only the lock image, and the select image over it
                        // when highlighted, so a locked level can be highlighted but keyPressed
                        // will not dispatch it.
                        if (lockIt) {
                            if (currentSelect == i) {
                                g.drawImage(lock, scrolllevelX + START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                                g.drawImage(select, scrolllevelX + START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                               
                            } else {
                                g.drawImage(lock, scrolllevelX+ START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                               
                            }

                        } else {
                            // An unlocked cell draws its tile, then its number centred 25 px into
                            // the cell and lifted by numhgtDEC, then the select image when
                            // highlighted, so the highlight sits on top.
                            if (midlet.APPSTATE == 100)
                            {
                                if (i < midlet.param.unlocklevel) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,items[i], scrolllevelX + numXINC + (START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH + (lockwdt / 2) - FontNum.stringWidth(items[i], fontNum) / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - numhgtDEC , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                   
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                       
                                    } 
                                    
                                }
                            } else if (midlet.APPSTATE == 101) {
                                if (i < midlet.param.unlocklevel1) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,items[i], scrolllevelX + numXINC + (START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH + (lockwdt / 2) - FontNum.stringWidth(items[i], fontNum) / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - numhgtDEC , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                   
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                    } 
                                }
                            } else if (midlet.APPSTATE == 102) {
                                if (i < midlet.param.unlocklevel2) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i], scrolllevelX + numXINC + (START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH + (lockwdt / 2) - FontNum.stringWidth(items[i], fontNum) / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - numhgtDEC , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                   
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + (i - curStart) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                    }
                                }
                            }                            
                            
                        }
                        break;
                    case 1:
                        if (lockIt) {
                            if (currentSelect == i) {
                                g.drawImage(lock, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                                g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                             
                           } else {
                                g.drawImage(lock, scrolllevelX +START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                              
                           }

                        } else {
                         if (midlet.APPSTATE == 100)
                            {
                                if (i < midlet.param.unlocklevel) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,items[i], scrolllevelX + numXINC + ((START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2))), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                    if (currentSelect == i) 
                                    {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                        
                                    }                                                                          
                                }
                            } else if (midlet.APPSTATE == 101) {
                                 if (i < midlet.param.unlocklevel1) {
                                    g.drawImage(lockback, scrolllevelX +START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,items[i],scrolllevelX + numXINC + ((START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2))), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                    if (currentSelect == i) 
                                    {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                        
                                      }
                                }
                            }else if (midlet.APPSTATE == 102) {
                             if (i < midlet.param.unlocklevel2) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,items[i], scrolllevelX + numXINC + ((START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2))), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                    if (currentSelect == i) 
                                    {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                    }
                                }
                            }
                            
                        }
                        break;
                    case 2:
                        if (lockIt) {
                            if (currentSelect == i) {
                                g.drawImage(lock, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (2 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                                g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (2 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                               
                            } else {
                               g.drawImage(lock, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (2 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                           
                            }

                        }
                        else {
                         if (midlet.APPSTATE == 100)
                            {
                                if (i < midlet.param.unlocklevel) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i], scrolllevelX +numXINC+( START_GRID_WIDTH + ((i - curStart) % (2 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2)), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                   
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (2 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                       
                                    } 
                                }
                            } else if (midlet.APPSTATE == 101) {
                                if (i < midlet.param.unlocklevel1) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i], scrolllevelX + numXINC+(START_GRID_WIDTH + ((i - curStart) % (2 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2)), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (2 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                    }
                                }
                            }else if (midlet.APPSTATE == 102) {
                                if (i < midlet.param.unlocklevel2) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i], scrolllevelX + numXINC+(START_GRID_WIDTH + ((i - curStart) % (2 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2)), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (2 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                    }
                                }
                            }

                        }
                        break;
                    case 3:
                        if (lockIt) {
                            if (currentSelect == i) {
                                g.drawImage(lock, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (3 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                                g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (3 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                
                            } else {
                                g.drawImage(lock,scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (3 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                                
                            }

                        } else {
                         if (midlet.APPSTATE == 100)
                            {
                             if (i < midlet.param.unlocklevel) 
                             {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i], scrolllevelX + numXINC +(START_GRID_WIDTH + ((i - curStart) % (3 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2)), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (3 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                     }
                                }
                            } else if (midlet.APPSTATE == 101) {
                                 if (i < midlet.param.unlocklevel1) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i], scrolllevelX + numXINC+(START_GRID_WIDTH + ((i - curStart) % (3 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2)), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (3 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                    }
                                }
                            }      else if (midlet.APPSTATE == 102) {
                                 if (i < midlet.param.unlocklevel2) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % gridColumn) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i], scrolllevelX + numXINC+(START_GRID_WIDTH + ((i - curStart) % (3 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2)), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                   
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (3 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                     }
                                }
                            }
                            
                        }
                        break;

                    case 4:
                        if (lockIt) {
                            if (currentSelect == i) {
                                g.drawImage(lock, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                                g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                            } else {
                                g.drawImage(lock, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                               
                            }

                        } else {
                         if (midlet.APPSTATE == 100) 
                            {
                                if (i < midlet.param.unlocklevel) {
                                    g.drawImage(lockback, scrolllevelX +START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i], scrolllevelX + numXINC+(START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2)), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                   
                                    if (currentSelect == i) {
                                         g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);
                                    }
                                }
                            } else if (midlet.APPSTATE == 101) {
                                if (i < midlet.param.unlocklevel1) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i],scrolllevelX + numXINC+(START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2)), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                      
                                    }
                                }
                            }else if (midlet.APPSTATE == 102) {
                                if (i < midlet.param.unlocklevel2) {
                                    g.drawImage(lockback, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH, START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn), 0);
                                    FontNum.drawString(g,  items[i],scrolllevelX + numXINC+(START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (FontNum.stringWidth(items[i], fontNum) / 2)), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (numhgtDEC) , Graphics.TOP | Graphics.LEFT, fontNum, 3);
                                   
                                    if (currentSelect == i) {
                                        g.drawImage(select, scrolllevelX + START_GRID_WIDTH + ((i - curStart) % (4 * gridColumn)) * MENU_GRID_WIDTH + (lockwdt / 2) - (lockwdt / 2), START_GRID_HEIGHT + MENU_GRID_HEIGHT * ((i - curStart) / gridColumn) + (lockwdt / 2) - (lockwdt / 2), 0);                                     
                                    }
                                }
                            }
                            
                        }
                        break;
                }
                 // page indicator balls, the current page drawn highlighted
                 if(midlet.APPSTATE == 100)
                {
                // Four page images for the 60-item screen, spaced width/6+diff apart and shifted
                // by -ballx; on a 240-px-wide screen they sit at x 50, 90, 130 and 170. The
                // highlighted image then goes over page currentSelect/15.
                clipImage(g, (midlet.width/6+diff)-ballx,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                clipImage(g,  ( 2*(midlet.width/6+diff))-ballx,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                clipImage(g,  3*(midlet.width/6+diff)-ballx,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                clipImage(g,  4*(midlet.width/6+diff)-ballx,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                
                if(currentSelect<MAX_MENU_NUM)
                clipImage(g, (midlet.width/6+diff)-ballx,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                else if(currentSelect<2*MAX_MENU_NUM)
                clipImage(g,  ( 2*(midlet.width/6+diff))-ballx,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                else if(currentSelect<3*MAX_MENU_NUM)
                clipImage(g,  3*(midlet.width/6+diff)-ballx,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                else if(currentSelect<4*MAX_MENU_NUM)
                clipImage(g,  4*(midlet.width/6+diff)-ballx,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                } else{
                // Six page images for the 90-item screens, spaced width/9+diff1 apart and shifted
                // by -ballx1; on a 240-px-wide screen: x 40, 68, 96, 124, 152 and 180.
                clipImage(g, (midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                clipImage(g,  ( 2*(midlet.width/9+diff1))-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                clipImage(g,  3*(midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                clipImage(g,  4*(midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                clipImage(g,  5*(midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                clipImage(g,  6*(midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball_10, 0,0, ball_10WDT, ball_10WDT);
                g.setColor(0,0,0);
                if(currentSelect<MAX_MENU_NUM)
                clipImage(g, (midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                
                else if(currentSelect<2*MAX_MENU_NUM)
                clipImage(g,  ( 2*(midlet.width/9+diff1))-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                else if(currentSelect<3*MAX_MENU_NUM)
                clipImage(g,  3*(midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                else if(currentSelect<4*MAX_MENU_NUM)
                clipImage(g,  4*(midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                else if(currentSelect<5*MAX_MENU_NUM)
                clipImage(g,  5*(midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                else if(currentSelect<6*MAX_MENU_NUM)
                clipImage(g,  6*(midlet.width/9+diff1)-ballx1,midlet.height-3*selectbtn.getHeight()+bal1YINC,ball1, 0,0, ball_10WDT, ball_10WDT);
                
                }
            }
             
}
    /**
     * Moves the grid window to the page holding currentSelect, but only in the cases that the key
     * and swipe handlers produce: stepping onto curEnd, stepping onto curStart-1, landing on 0, or
     * landing on the last item. Any other selection leaves the window unchanged. A list that is
     * exactly one page always shows 0..MAX_MENU_NUM.
     */
    public void UpdateGridMenu() {
    
                 if (midlet.APPSTATE == 100)
            {
                if(MAX_MENU_NUM!=maxitem2)
                {                   
                    // The selection stepped onto the first index after the page, so that index
                    // starts the new page; curEnd is capped at the item count. Example: 14 to 15
                    // gives the window 15..29.
                    if(currentSelect == curEnd){
                        curEnd = currentSelect+MAX_MENU_NUM;
                        curStart=curEnd-MAX_MENU_NUM;
                        if (curEnd > maxitem2-1) {
                            curEnd = maxitem2;
                        }
                    } else if(currentSelect==curStart-1){
                        curStart-=MAX_MENU_NUM;
                        curEnd=curStart+MAX_MENU_NUM;
                    } else if(currentSelect==0){
                        curStart=0;
                        curEnd=MAX_MENU_NUM; 
                    } else if(currentSelect==maxitem2-1){
                        curStart=maxitem2/MAX_MENU_NUM*MAX_MENU_NUM;
                        if(curStart>=maxitem2){
                            curStart-=MAX_MENU_NUM;
                        }
                        curEnd=maxitem2;
                    }                   
                }else{
                  // With exactly one page, the window is fixed at the first 15 cells.
                  curStart = 0;
                  curEnd=MAX_MENU_NUM;  
                }
              
            }else {
                if(MAX_MENU_NUM!=maxitem)
                {                   
                    if(currentSelect == curEnd){
                        curEnd = currentSelect+MAX_MENU_NUM;
                        curStart=curEnd-MAX_MENU_NUM;
                        if (curEnd > maxitem-1) {
                            curEnd = maxitem;
                        }
                    } else if(currentSelect==curStart-1){
                        curStart-=MAX_MENU_NUM;
                        curEnd=curStart+MAX_MENU_NUM;
                    } else if(currentSelect==0){
                        curStart=0;
                        curEnd=MAX_MENU_NUM; 
                    } else if(currentSelect==maxitem-1){
                        curStart=maxitem/MAX_MENU_NUM*MAX_MENU_NUM;
                        if(curStart>=maxitem){
                            curStart-=MAX_MENU_NUM;
                        }
                        curEnd=maxitem;
                    }                   
                }else{
                  curStart = 0;
                  curEnd=MAX_MENU_NUM;  
                }
               
         }
    }
    
    
    
}
