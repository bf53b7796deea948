{"status": [
  {"id_status": "ST01", "name_status": "Title track"},
  {"id_status": "ST02", "name_status": "B-side"}
]}
