/*
 * Lets the user pick a directory, lists its .xml files, and keeps the list and directory in
 * Session so they survive leaving and reloading this step. Its validate blocks the wizard unless
 * files were chosen and the directory's InfoRemessa.xml, read with XStream, names the same unit,
 * year and remessa as the authentication key. The table and Session share one list right after a
 * directory is picked, but a reloaded view copies the Session list, so clearing has to touch both.
 */
package br.gov.to.tce.sicapestado.controller;

import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.sicapestado.application.Session;
import br.gov.to.tce.sicapestado.application.Util;
import br.gov.to.tce.sicapestado.application.Validation;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.basic.DateConverter;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

public class SelecaoArquivosController implements Initializable, Validation {

    @FXML
    public Label labelUnidadeGestora;

    @FXML
    public Label labelResponsavel;

    @FXML
    public Label labelAno;

    @FXML
    public Label labelRemessa;

    @FXML
    public ToggleGroup tipoAnalise;

    @FXML
    public TableView<File> tableView;

    @FXML
    public TableColumn<File, String> tcArquivo;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        labelUnidadeGestora.setText(Session.getAdmAutenticacao().getUnidadeGestora().getNome());
        labelResponsavel.setText(Session.getAdmAutenticacao().getUsuario());
        labelAno.setText("" + Session.getAdmAutenticacao().getExercicio());
        labelRemessa.setText("" + Session.getAdmAutenticacao().getRemessa());
        // The first toggle of the group is selected again each time the view loads.
        tipoAnalise.selectToggle(tipoAnalise.getToggles().get(0));

        // "name" is looked up as a property of File, so the column shows File.getName(), the name
        // without its directory.
        tcArquivo.setCellValueFactory(new PropertyValueFactory<>("name"));

        if (Session.getArquivos() != null) {
            // Wraps the stored files in a new list, so from here on the table and Session hold
            // separate lists.
            tableView.setItems(FXCollections.observableArrayList(Session.getArquivos()));
        }

        tableView.setPlaceholder(new Label("Não há arquivos XML's selecionados."));
    }

    @FXML
    public void handleProcurar(ActionEvent event) {
        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        DirectoryChooser directoryChooser = new DirectoryChooser();
        File diretorio = directoryChooser.showDialog(stage);
        if (diretorio != null) {
            Session.setFilePath(diretorio.getAbsolutePath());
            // The suffix test is case-insensitive, so "DATA.XML" is listed; subdirectories are not
            // searched.
            tableView.setItems(FXCollections.observableArrayList(diretorio.listFiles(f -> f.getName().toLowerCase().endsWith(".xml"))));

            // Stores the table's own list, so later removals from the table also change Session.
            Session.setArquivos(tableView.getItems());

            // The directory and an empty list are still stored when no XML is found, so validate
            // will reject this choice.
            if (tableView.getItems().isEmpty()) {
                Util.warningAlert("Não existem arquivos do tipo XML nesta pasta.").show();
            }
        }
    }

    @FXML
    public void handleLimpar(ActionEvent event) {
        // The two lists may be the same instance or separate copies after a reload; clearing both
        // covers either case.
        tableView.getItems().clear();
        if(Session.getArquivos() != null) {
            Session.getArquivos().clear();
        }
    }

	@Override
	public boolean validate() {
		if (Session.getArquivos() == null || Session.getArquivos().isEmpty()) {
			Util.warningAlert("Os arquivos XML's Não foram selecionados.").show();
			return false;
		}
		
		System.out.println(Session.getFilePath() + File.separator + "InfoRemessa.xml");
		// The file is looked up by path in the chosen directory, not taken from the file list.
		InfoRemessa info = lerXMLInfoRemessa(Session.getFilePath() + File.separator + "InfoRemessa.xml");
		
		// null covers both a missing file and any read or parse failure inside lerXMLInfoRemessa.
		if (info == null) {
			Util.warningAlert("Arquivo InfoRemessa.xml não existe.").show();
			return false;
		}
		
		// The unit id is compared ignoring case; the checks run in the order unit, year, remessa,
		// and the first mismatch shows both values and stops.
		if (!info.getIdUnidadeGestora().equalsIgnoreCase(Session.getAdmAutenticacao().getUnidadeGestora().getId())) {
			String mensagem = "O Cnpj informado no arquivo InfoRemessa.xml é diferente ao relacionado na chave de autenticação.\n"
					+ " Cnpj (Chave) = " + Session.getAdmAutenticacao().getUnidadeGestora().getId()
					+ "\n Cnpj (InfoRemessa) = " + info.getIdUnidadeGestora();
			Util.warningAlert(mensagem).show();
			return false;
		}

		if (info.getExercicio() != Session.getAdmAutenticacao().getExercicio()) {
			String mensagem = "O Exercício informado no arquivo InfoRemessa.xml é diferente ao relacionado na chave de autenticação.\n"
					+ " Exercício (Chave) = " + Session.getAdmAutenticacao().getExercicio()
					+ "\n Exercício (InfoRemessa) = " + info.getExercicio();
			Util.warningAlert(mensagem).show();
			return false;
		}

		if (info.getRemessa() != Session.getAdmAutenticacao().getRemessa()) {
			String mensagem = "A Remessa informada no arquivo InfoRemessa.xml é diferente à relacionada na chave de autenticação.\n"
					+ " Remessa (Chave) = " + Session.getAdmAutenticacao().getRemessa()
					+ "\n Remessa (InfoRemessa) = " + info.getRemessa();
			Util.warningAlert(mensagem).show();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns the first object of the XML file as InfoRemessa, or null when the file is missing,
	 * holds no object or cannot be read; errors are printed, not thrown.
	 */
	public InfoRemessa lerXMLInfoRemessa(String caminho) {
		
		XStream xstream = new XStream(new StaxDriver());
		xstream.setMode(XStream.NO_REFERENCES);
		String[] formatos = new String[] { "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy" };
		// Dates are written as "dd/MM/yyyy HH:mm:ss"; when parsing, a value with only "dd/MM/yyyy"
		// is accepted too.
		xstream.registerConverter(new DateConverter("dd/MM/yyyy HH:mm:ss", formatos));
		xstream.alias("InfoRemessa", InfoRemessa.class);
		// The security setup comes before allowTypes, which leaves InfoRemessa as the one type
		// this method adds to what XStream will create.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypes(new Class[] {InfoRemessa.class});

		File arquivo = new File(caminho);
		if(!arquivo.exists()) {
			return null;
		}

		ObjectInputStream entrada = null;
		FileInputStream arquivoXML = null;
		InfoRemessa retorno = null;
		try {
			arquivoXML = new FileInputStream(arquivo);
			Reader reader = new InputStreamReader(arquivoXML, "ISO-8859-1");
			entrada = xstream.createObjectInputStream(reader);
			retorno = (InfoRemessa) entrada.readObject();

			if (reader != null)  {
				reader.close();
				reader = null;
			}
			if (arquivoXML != null) {
				arquivoXML.close();
				arquivoXML = null;
			}
		} catch (EOFException e) {
			try {
				if (entrada!=null) {
					entrada.close();
					entrada = null;
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Closes the object stream and the file on every path, including after a parse error.
		try {
			if (entrada!=null) {
				entrada.close();
				entrada = null;
			}
			if (arquivoXML != null) {
				arquivoXML.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			entrada = null;
		}

		return retorno;
	}	
}
