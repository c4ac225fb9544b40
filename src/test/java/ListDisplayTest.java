/*
 * Checks how ListDisplay renders each kind of value: ImageHolders and BufferedImages as index text
 * with a thumbnail, image and other files as their name without extension, and folders with no
 * icon. It also checks that colours, font and enabled state follow the list.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ListDisplayTest
{

    @Rule
    public TemporaryFolder tmp=new TemporaryFolder();

    private JList list=new JList();
    private ListDisplay ld=new ListDisplay();

    private JLabel cell(Object value, int index, boolean selected)
    {
        // Focus is always passed as false, and every case is expected to yield a JLabel.
        return (JLabel)ld.getListCellRendererComponent(list,value,index,selected,false);
    }

    private static BufferedImage img(int w, int h)
    {
        return new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
    }

    private static void assertSize(int w, int h, Icon ic)
    {
        // Compares one width-by-height string, so a failure shows both sides at once.
        assertEquals(w+"x"+h,ic.getIconWidth()+"x"+ic.getIconHeight());
    }

    @Test
    public void imageHolderIsScaledToAtMost32Wide()
    {
        JLabel l=cell(new ImageHolder(new ImageIcon(img(64,48)),new Rectangle(0,0,64,48)),3,false);
        assertEquals(" 3",l.getText());
        // 64 by 48 is scaled to width 32, keeping its ratio: 48*32/64 = 24; the 20 by 50 case
        // below is narrower than 32 and keeps its size though it is taller.
        assertSize(32,24,l.getIcon());
        assertSize(20,50,cell(new ImageHolder(new ImageIcon(img(20,50)),new Rectangle(0,0,20,50)),4,false).getIcon());
    }

    @Test
    public void bufferedImageLongerSideBecomes32()
    {
        JLabel l=cell(img(100,40),2,false);
        assertEquals("2",l.getText());
        // The longer side 100 becomes 32, and 40*32/100 = 12.8 is cut to 12; the 10 by 8 case is
        // smaller than 32 and is not enlarged.
        assertSize(32,12,l.getIcon());
        assertSize(12,32,cell(img(40,100),2,false).getIcon());
        assertSize(10,8,cell(img(10,8),2,false).getIcon());
    }

    @Test
    public void imageFileShowsNameAndThumbnailAndOtherFilesAnEmptyIcon() throws Exception
    {
        File png=tmp.newFile("tree.png");
        ImageIO.write(img(40,100),"png",png);
        JLabel l=cell(png,0,false);
        assertEquals("tree",l.getText());
        assertSize(12,32,l.getIcon());
        l=cell(tmp.newFile("notes.txt"),1,false);
        assertEquals("notes",l.getText());
        // A file ImageIO cannot read is still expected to get an icon, one that reports -1 by -1.
        assertSize(-1,-1,l.getIcon());
    }

    @Test
    public void folderShowsNameWithOneMarkPerBackslashLevel() throws Exception
    {
        // An image is rendered first with the same renderer, so the folder case must clear any
        // icon set before.
        cell(img(4,4),0,false);
        JLabel l=cell(tmp.newFolder("maps"),1,false);
        assertEquals("maps",l.getText());
        assertEquals(null,l.getIcon());
        // The name holds two backslashes, so two marks precede it.
        assertEquals(">>a\\b\\c",cell(tmp.newFolder("a\\b\\c"),0,false).getText());
    }

    @Test
    public void coloursFontAndStateComeFromTheList()
    {
        // the list's defaults equal the label's in foreground and font
        list.setSelectionForeground(Color.yellow);
        list.setFont(new Font(Font.SERIF,Font.PLAIN,17));
        list.setEnabled(false);
        JLabel l=cell(img(4,4),0,true);
        assertEquals(list.getSelectionBackground(),l.getBackground());
        assertEquals(list.getSelectionForeground(),l.getForeground());
        assertEquals(list.getFont(),l.getFont());
        assertEquals(false,l.isEnabled());
        l=cell(img(4,4),0,false);
        assertEquals(list.getBackground(),l.getBackground());
        assertEquals(list.getForeground(),l.getForeground());
    }
}
